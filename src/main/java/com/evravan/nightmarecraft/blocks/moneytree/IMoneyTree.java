/*
 * Lets shape and layout code ask a money-tree block for its tree variant.
 */
package com.evravan.nightmarecraft.blocks.moneytree;

public interface IMoneyTree {

    MoneyTreeHelper.TREE_TYPE getTreeType();

}
