// Stand-in for Minecraft 1.16.5: IVertexConsumer, a vertex builder that writes into a vertex format.
package com.mojang.blaze3d.vertex;

public interface IVertexConsumer extends IVertexBuilder {
}
