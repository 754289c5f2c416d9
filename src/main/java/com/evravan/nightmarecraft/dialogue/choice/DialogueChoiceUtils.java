/*
 * Maps a difficulty-prompt index to a Difficulty: 0 easy, 2 hard, anything else, including 1,
 * normal.
 */
package com.evravan.nightmarecraft.dialogue.choice;

import net.minecraft.world.Difficulty;

public class DialogueChoiceUtils
{

	public static Difficulty difficultyFromChoiceNum(int choiceNum)
	{
		switch (choiceNum)
		{
			case 0:
				return Difficulty.EASY;
			case 2:
				return Difficulty.HARD;
			default:
				return Difficulty.NORMAL;
		}
	}

}
