/*
 * Builds a fixed, unanimated entity model from many small boxes and draws it with one call. The
 * constructor creates the parts and places each one with a pivot, optional angles set through
 * setRotationAngle, and boxes with texture offsets. It links them under one root, grenade, so a
 * single render call on that root carries everything attached beneath it. Most parts form rings: a
 * base part holds an unrotated pair of boxes, and several children share one pivot, differing only
 * in angles of ±π/8 and ±π/4 about x. The per-frame pose method does nothing, so the shape stays
 * exactly as the constructor left it.
 */
package com.evravan.nightmarecraft.client.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * EntityModel typed on plain Entity, so any entity can be passed in, and no field of the entity is
 * read anywhere in this class. All state lives in the final part fields below, which the
 * constructor fills once and nothing reassigns.
 */
public class RPG7RocketModel extends EntityModel<Entity>
{
	/**
	 * Root of the part chain and the only part the render method touches; its pivot and quarter
	 * turn about y place and orient the parts attached beneath it.
	 */
	private final ModelRenderer grenade;
	/**
	 * Base of the main ring group: it holds an unrotated pair of boxes, and the rotated ring
	 * children hexadecagon_r1 to hexadecagon_r64 and r73 to r76 are attached to it, so they share
	 * its offset within grenade.
	 */
	private final ModelRenderer hexadecagon;
	/**
	 * Rotated copies for the ring centred at x 5.0274 in hexadecagon's frame; the four differ only
	 * in their angle about x.
	 */
	private final ModelRenderer hexadecagon_r1;
	private final ModelRenderer hexadecagon_r2;
	private final ModelRenderer hexadecagon_r3;
	private final ModelRenderer hexadecagon_r4;
	/**
	 * Base pair for the ring at x 4.5165; it is attached to grenade2, whose offset equals
	 * hexadecagon's, so it lines up with hexadecagon_r73 to r76.
	 */
	private final ModelRenderer hexadecagona;
	private final ModelRenderer hexadecagon_r5;
	private final ModelRenderer hexadecagon_r6;
	private final ModelRenderer hexadecagon_r7;
	private final ModelRenderer hexadecagon_r8;
	private final ModelRenderer hexadecagonb;
	private final ModelRenderer hexadecagon_r9;
	private final ModelRenderer hexadecagon_r10;
	private final ModelRenderer hexadecagon_r11;
	private final ModelRenderer hexadecagon_r12;
	private final ModelRenderer hexadecagonc;
	private final ModelRenderer hexadecagon_r13;
	private final ModelRenderer hexadecagon_r14;
	private final ModelRenderer hexadecagon_r15;
	private final ModelRenderer hexadecagon_r16;
	private final ModelRenderer hexadecagon_r17;
	private final ModelRenderer hexadecagon_r18;
	private final ModelRenderer hexadecagon_r19;
	private final ModelRenderer hexadecagon_r20;
	private final ModelRenderer hexadecagond;
	private final ModelRenderer hexadecagon_r21;
	private final ModelRenderer hexadecagon_r22;
	private final ModelRenderer hexadecagon_r23;
	private final ModelRenderer hexadecagon_r24;
	private final ModelRenderer hexadecagong;
	private final ModelRenderer hexadecagon_r25;
	private final ModelRenderer hexadecagon_r26;
	private final ModelRenderer hexadecagon_r27;
	private final ModelRenderer hexadecagon_r28;
	private final ModelRenderer hexadecagon_r29;
	private final ModelRenderer hexadecagon_r30;
	private final ModelRenderer hexadecagon_r31;
	private final ModelRenderer hexadecagon_r32;
	private final ModelRenderer hexadecagone;
	private final ModelRenderer hexadecagon_r33;
	private final ModelRenderer hexadecagon_r34;
	private final ModelRenderer hexadecagon_r35;
	private final ModelRenderer hexadecagon_r36;
	private final ModelRenderer hexadecagon_r37;
	private final ModelRenderer hexadecagon_r38;
	private final ModelRenderer hexadecagon_r39;
	private final ModelRenderer hexadecagon_r40;
	private final ModelRenderer hexadecagonf;
	private final ModelRenderer hexadecagon_r41;
	private final ModelRenderer hexadecagon_r42;
	private final ModelRenderer hexadecagon_r43;
	private final ModelRenderer hexadecagon_r44;
	private final ModelRenderer hexadecagon_r45;
	private final ModelRenderer hexadecagon_r46;
	private final ModelRenderer hexadecagon_r47;
	private final ModelRenderer hexadecagon_r48;
	private final ModelRenderer hexadecagonq;
	private final ModelRenderer hexadecagon_r49;
	private final ModelRenderer hexadecagon_r50;
	private final ModelRenderer hexadecagon_r51;
	private final ModelRenderer hexadecagon_r52;
	private final ModelRenderer hexadecagon_r53;
	private final ModelRenderer hexadecagon_r54;
	private final ModelRenderer hexadecagon_r55;
	private final ModelRenderer hexadecagon_r56;
	private final ModelRenderer hexadecagonz;
	private final ModelRenderer hexadecagon_r57;
	private final ModelRenderer hexadecagon_r58;
	private final ModelRenderer hexadecagon_r59;
	private final ModelRenderer hexadecagon_r60;
	private final ModelRenderer hexadecagon_r61;
	private final ModelRenderer hexadecagon_r62;
	private final ModelRenderer hexadecagon_r63;
	private final ModelRenderer hexadecagon_r64;
	private final ModelRenderer grenadedetail;
	/**
	 * Holds two boxes whose fourth argument is 1.0 instead of 0; their turned copies are
	 * hexadecagon_r69 to r72 on grenade2.
	 */
	private final ModelRenderer grenade22;
	/**
	 * Intermediate part under tip that carries the four angled pieces base11_r1 to base14_r1, so
	 * moving details moves all four together.
	 */
	private final ModelRenderer details;
	/**
	 * Each base*_r1 part tilts one box by π/8 about a single axis: z for base11 and base12, y for
	 * base13 and base14.
	 */
	private final ModelRenderer base12_r1;
	private final ModelRenderer base14_r1;
	private final ModelRenderer base13_r1;
	private final ModelRenderer base11_r1;
	private final ModelRenderer grenadedetail2;
	private final ModelRenderer grenadedetail3;
	private final ModelRenderer grenadetip3;
	/**
	 * Second base part with the same offset as hexadecagon; it carries the ring built by r65 to
	 * r68, the turned copies r69 to r72, and hexadecagona.
	 */
	private final ModelRenderer grenade2;
	private final ModelRenderer hexadecagon_r65;
	private final ModelRenderer hexadecagon_r66;
	private final ModelRenderer hexadecagon_r67;
	private final ModelRenderer hexadecagon_r68;
	private final ModelRenderer hexadecagon_r69;
	private final ModelRenderer hexadecagon_r70;
	private final ModelRenderer hexadecagon_r71;
	private final ModelRenderer hexadecagon_r72;
	private final ModelRenderer hexadecagont;
	private final ModelRenderer hexadecagon_r73;
	private final ModelRenderer hexadecagon_r74;
	private final ModelRenderer hexadecagon_r75;
	private final ModelRenderer hexadecagon_r76;
	private final ModelRenderer grenadea;
	private final ModelRenderer hexadecagon_r77;
	private final ModelRenderer hexadecagon_r78;
	private final ModelRenderer hexadecagon_r79;
	private final ModelRenderer hexadecagon_r80;
	/**
	 * Zero-pivot part under grenade whose role here is to carry details.
	 */
	private final ModelRenderer tip;
	private final ModelRenderer tip2;

	/**
	 * Builds the whole part chain in one pass. Each part is constructed before it is passed to its
	 * parent's func_78792_a, and the texture size is assigned before the first ModelRenderer(this)
	 * is built.
	 */
	public RPG7RocketModel()
	{
		// The texture is treated as 16 by 16; the texture offsets used below, (0,0), (0,3), (3,1)
		// and (5,1), all lie inside that area, so changing these numbers means checking those
		// offsets against the new size.
		field_78090_t = 16;
		field_78089_u = 16;

		// Created first so that later parts can be attached to it as they are built.
		grenade = new ModelRenderer(this);
		// Pivot of the whole model; parts attached beneath grenade are placed relative to it,
		// directly or through hexadecagon, grenade2, grenade22 and tip.
		grenade.func_78793_a(1.75F, 17.35F, 10.7F);
		// 1.5708 ≈ π/2 about y is a quarter turn; the x direction along which the rings are
		// stepped is swung with it, so in the final model the rings run along a horizontal axis a
		// quarter turn from grenade's own x.
		setRotationAngle(grenade, 0.0F, 1.5708F, 0.0F);

		// Attached to grenade right after creation, so everything later attached to hexadecagon
		// moves with grenade.
		hexadecagon = new ModelRenderer(this);
		// The offset (5.25, -0.35, 2.3) is taken in grenade's rotated frame, so it cannot simply
		// be added to grenade's pivot; grenade2 and grenade22 reuse the same offset so that their
		// rings share this frame.
		hexadecagon.func_78793_a(5.25F, -0.35F, 2.3F);
		grenade.func_78792_a(hexadecagon);
		// Base pair of the first ring: relative to the ring centre (-1.1484, -3.5867) used by
		// hexadecagon_r1 to r4, these boxes sit at (-0.0346, -0.1741) and (-0.174, -0.0347) in y
		// and z. Those are the same offsets the rotated children use, so each child is a turned
		// copy of this pair.
		hexadecagon.func_78784_a(0, 3).func_228303_a_(4.8665F, -1.183F, -3.7608F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon.func_78784_a(0, 3).func_228303_a_(4.8665F, -1.3224F, -3.6214F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Ring child pivots sit on the ring centre, so turning about x swings the box around that
		// centre. Along x, 5.0274 - 0.1609 = 4.8665, the same x as hexadecagon's base boxes, so
		// all pieces of this ring lie in one slice.
		hexadecagon_r1 = new ModelRenderer(this);
		hexadecagon_r1.func_78793_a(5.0274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r1);
		// -0.3927 ≈ -π/8 (22.5 degrees). The offset (-0.174, -0.0346) lies 11.25 degrees off the y
		// axis, since 0.0346 / 0.174 ≈ tan 11.25°. Turning it by ±22.5 or ±45 degrees therefore
		// lands every piece on a grid of 22.5-degree steps offset by 11.25, the layout of a
		// sixteen-sided ring.
		setRotationAngle(hexadecagon_r1, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r1.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r1.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r2 = new ModelRenderer(this);
		// All four children of this ring repeat this pivot value; no shared constant is used, so
		// moving the ring's centre means editing each of them.
		hexadecagon_r2.func_78793_a(5.0274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r2);
		setRotationAngle(hexadecagon_r2, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r2.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r2.func_78784_a(0, 0).func_228303_a_(-0.1609F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r2.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Only the box whose larger offset is in z is turned by -π/4 here; r4 turns the same box
		// by +π/4, adding the pieces 45 degrees either side of that base piece.
		hexadecagon_r3 = new ModelRenderer(this);
		hexadecagon_r3.func_78793_a(5.0274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r3);
		setRotationAngle(hexadecagon_r3, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r3.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r4 = new ModelRenderer(this);
		hexadecagon_r4.func_78793_a(5.0274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r4);
		setRotationAngle(hexadecagon_r4, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r4.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagont = new ModelRenderer(this);
		hexadecagont.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagont.func_78792_a(hexadecagont);
		hexadecagont.func_78784_a(3, 1).func_228303_a_(6.5415F, -1.183F, -3.7608F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagont.func_78784_a(3, 1).func_228303_a_(6.5415F, -1.3224F, -3.6214F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Second ring, centred at x 6.7274; the box offset -0.1859 puts its slice at 6.7274 -
		// 0.1859 = 6.5415. Its y/z offsets match the first ring's, so the radius is unchanged.
		hexadecagon_r5 = new ModelRenderer(this);
		hexadecagon_r5.func_78793_a(6.7274F, -1.1484F, -3.5867F);
		// Like the first ring, r5 to r8 are attached to hexadecagon and use its frame; only the
		// pivot x and the box x offset change.
		hexadecagon.func_78792_a(hexadecagon_r5);
		setRotationAngle(hexadecagon_r5, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r5.func_78784_a(3, 1).func_228303_a_(-0.1859F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r5.func_78784_a(3, 1).func_228303_a_(-0.1859F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r6 = new ModelRenderer(this);
		hexadecagon_r6.func_78793_a(6.7274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r6);
		setRotationAngle(hexadecagon_r6, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r6.func_78784_a(0, 0).func_228303_a_(-0.1859F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r6.func_78784_a(3, 1).func_228303_a_(-0.1859F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r6.func_78784_a(3, 1).func_228303_a_(-0.1859F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r7 = new ModelRenderer(this);
		hexadecagon_r7.func_78793_a(6.7274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r7);
		setRotationAngle(hexadecagon_r7, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r7.func_78784_a(3, 1).func_228303_a_(-0.1859F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r8 = new ModelRenderer(this);
		hexadecagon_r8.func_78793_a(6.7274F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r8);
		setRotationAngle(hexadecagon_r8, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r8.func_78784_a(3, 1).func_228303_a_(-0.1859F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagonz = new ModelRenderer(this);
		hexadecagonz.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagonz.func_78792_a(hexadecagonz);
		hexadecagonz.func_78784_a(3, 1).func_228303_a_(6.8145F, -1.1878F, -3.7851F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonz.func_78784_a(3, 1).func_228303_a_(6.8145F, -1.3467F, -3.6262F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// From here the y/z offsets grow: (-0.1984, -0.0395) against (-0.174, -0.0346) before, so
		// the slice at 7.0264 - 0.2119 = 6.8145 is a slightly wider ring. The ratio 0.0395 /
		// 0.1984 keeps the 11.25-degree offset, so the sixteen-sided grid is preserved.
		hexadecagon_r9 = new ModelRenderer(this);
		hexadecagon_r9.func_78793_a(7.0264F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r9);
		setRotationAngle(hexadecagon_r9, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r9.func_78784_a(3, 1).func_228303_a_(-0.2119F, -0.1984F, -0.0395F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r9.func_78784_a(3, 1).func_228303_a_(-0.2119F, -0.0395F, -0.1984F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r10 = new ModelRenderer(this);
		hexadecagon_r10.func_78793_a(7.0264F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r10);
		setRotationAngle(hexadecagon_r10, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r10.func_78784_a(0, 0).func_228303_a_(-0.2119F, -0.1984F, -0.0395F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r10.func_78784_a(3, 1).func_228303_a_(-0.2119F, -0.1984F, -0.0395F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r10.func_78784_a(3, 1).func_228303_a_(-0.2119F, -0.0395F, -0.1984F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r11 = new ModelRenderer(this);
		hexadecagon_r11.func_78793_a(7.0264F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r11);
		setRotationAngle(hexadecagon_r11, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r11.func_78784_a(3, 1).func_228303_a_(-0.2119F, -0.0395F, -0.1984F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r12 = new ModelRenderer(this);
		hexadecagon_r12.func_78793_a(7.0264F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r12);
		setRotationAngle(hexadecagon_r12, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r12.func_78784_a(3, 1).func_228303_a_(-0.2119F, -0.0395F, -0.1984F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagonq = new ModelRenderer(this);
		hexadecagonq.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagonq.func_78792_a(hexadecagonq);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(6.8975F, -1.1902F, -3.797F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(7.9858F, -1.1852F, -3.7719F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.0499F, -1.1803F, -3.7472F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.1174F, -1.1759F, -3.7253F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.1787F, -1.1732F, -3.7117F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.2185F, -1.1677F, -3.6839F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.3173F, -1.1582F, -3.6363F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(6.8975F, -1.3586F, -3.6286F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(7.9858F, -1.3335F, -3.6236F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.0499F, -1.3088F, -3.6187F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.1174F, -1.2869F, -3.6143F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.1787F, -1.2733F, -3.6116F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.2185F, -1.2455F, -3.6061F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonq.func_78784_a(3, 1).func_228303_a_(8.3173F, -1.1979F, -3.5966F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// r13, r16, r17 and r19 each carry six boxes at one pivot, x 8.4263. The x offsets run
		// from -0.109 to -0.4404, giving slices from 8.3173 to about 7.9859, while the y/z offsets
		// grow from (-0.0496, -0.0099) to (-0.1852, -0.0368). The six slices thus narrow towards
		// larger x, forming a tapered section rather than a single ring.
		hexadecagon_r13 = new ModelRenderer(this);
		hexadecagon_r13.func_78793_a(8.4263F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r13);
		setRotationAngle(hexadecagon_r13, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.109F, -0.0496F, -0.0099F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.2078F, -0.0971F, -0.0193F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.2475F, -0.1249F, -0.0249F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.3088F, -0.1386F, -0.0276F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.3763F, -0.1605F, -0.0319F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.4404F, -0.1852F, -0.0368F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.109F, -0.0099F, -0.0496F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.2078F, -0.0193F, -0.0971F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.2475F, -0.0249F, -0.1249F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.3088F, -0.0276F, -0.1386F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.3763F, -0.0319F, -0.1605F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r13.func_78784_a(3, 1).func_228303_a_(-0.4404F, -0.0368F, -0.1852F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Ring at 7.1221 - 0.2246 = 6.8975 with offsets (-0.2103, -0.0418); it shares the -π/8
		// angle with r13 but has its own pivot, so the two are separate rings.
		hexadecagon_r14 = new ModelRenderer(this);
		hexadecagon_r14.func_78793_a(7.1221F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r14);
		setRotationAngle(hexadecagon_r14, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r14.func_78784_a(3, 1).func_228303_a_(-0.2246F, -0.2103F, -0.0418F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r14.func_78784_a(3, 1).func_228303_a_(-0.2246F, -0.0418F, -0.2103F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r15 = new ModelRenderer(this);
		hexadecagon_r15.func_78793_a(7.1221F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r15);
		setRotationAngle(hexadecagon_r15, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r15.func_78784_a(0, 0).func_228303_a_(-0.2246F, -0.2103F, -0.0418F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r15.func_78784_a(3, 1).func_228303_a_(-0.2246F, -0.2103F, -0.0418F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r15.func_78784_a(3, 1).func_228303_a_(-0.2246F, -0.0418F, -0.2103F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Counterpart of r13 at +π/8 with the same six boxes; with r17 and r19 at ∓π/4 it supplies
		// the tapered section's remaining turned copies.
		hexadecagon_r16 = new ModelRenderer(this);
		hexadecagon_r16.func_78793_a(8.4263F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r16);
		setRotationAngle(hexadecagon_r16, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.109F, -0.0496F, -0.0099F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.2078F, -0.0971F, -0.0193F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.2475F, -0.1249F, -0.0249F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.3088F, -0.1386F, -0.0276F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.3763F, -0.1605F, -0.0319F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.4404F, -0.1852F, -0.0368F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.109F, -0.0099F, -0.0496F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.2078F, -0.0193F, -0.0971F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.2475F, -0.0249F, -0.1249F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.3088F, -0.0276F, -0.1386F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.3763F, -0.0319F, -0.1605F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r16.func_78784_a(3, 1).func_228303_a_(-0.4404F, -0.0368F, -0.1852F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Only the six boxes whose larger offset is in z are turned by ±π/4, matching how the
		// single-ring children r3 and r4 turn only their second box.
		hexadecagon_r17 = new ModelRenderer(this);
		hexadecagon_r17.func_78793_a(8.4263F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r17);
		setRotationAngle(hexadecagon_r17, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r17.func_78784_a(3, 1).func_228303_a_(-0.109F, -0.0099F, -0.0496F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r17.func_78784_a(3, 1).func_228303_a_(-0.2078F, -0.0193F, -0.0971F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r17.func_78784_a(3, 1).func_228303_a_(-0.2475F, -0.0249F, -0.1249F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r17.func_78784_a(3, 1).func_228303_a_(-0.3088F, -0.0276F, -0.1386F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r17.func_78784_a(3, 1).func_228303_a_(-0.3763F, -0.0319F, -0.1605F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r17.func_78784_a(3, 1).func_228303_a_(-0.4404F, -0.0368F, -0.1852F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Completes the ring at 6.8975 begun by r14 and r15. Ring members are interleaved with
		// other rings in the source, so match them by pivot rather than by position.
		hexadecagon_r18 = new ModelRenderer(this);
		hexadecagon_r18.func_78793_a(7.1221F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r18);
		setRotationAngle(hexadecagon_r18, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r18.func_78784_a(3, 1).func_228303_a_(-0.2246F, -0.0418F, -0.2103F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r19 = new ModelRenderer(this);
		hexadecagon_r19.func_78793_a(8.4263F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r19);
		setRotationAngle(hexadecagon_r19, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r19.func_78784_a(3, 1).func_228303_a_(-0.109F, -0.0099F, -0.0496F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r19.func_78784_a(3, 1).func_228303_a_(-0.2078F, -0.0193F, -0.0971F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r19.func_78784_a(3, 1).func_228303_a_(-0.2475F, -0.0249F, -0.1249F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r19.func_78784_a(3, 1).func_228303_a_(-0.3088F, -0.0276F, -0.1386F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r19.func_78784_a(3, 1).func_228303_a_(-0.3763F, -0.0319F, -0.1605F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r19.func_78784_a(3, 1).func_228303_a_(-0.4404F, -0.0368F, -0.1852F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r20 = new ModelRenderer(this);
		hexadecagon_r20.func_78793_a(7.1221F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r20);
		setRotationAngle(hexadecagon_r20, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r20.func_78784_a(3, 1).func_228303_a_(-0.2246F, -0.0418F, -0.2103F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagonf = new ModelRenderer(this);
		hexadecagonf.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagonf.func_78792_a(hexadecagonf);
		hexadecagonf.func_78784_a(3, 1).func_228303_a_(6.9813F, -1.1919F, -3.8054F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonf.func_78784_a(3, 1).func_228303_a_(6.9813F, -1.367F, -3.6302F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Ring at 7.2149 - 0.2336 = 6.9813 with offsets (-0.2187, -0.0435), the next step outwards
		// in radius.
		hexadecagon_r21 = new ModelRenderer(this);
		hexadecagon_r21.func_78793_a(7.2149F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r21);
		setRotationAngle(hexadecagon_r21, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r21.func_78784_a(3, 1).func_228303_a_(-0.2336F, -0.2187F, -0.0435F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r21.func_78784_a(3, 1).func_228303_a_(-0.2336F, -0.0435F, -0.2187F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r22 = new ModelRenderer(this);
		hexadecagon_r22.func_78793_a(7.2149F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r22);
		setRotationAngle(hexadecagon_r22, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r22.func_78784_a(0, 0).func_228303_a_(-0.2336F, -0.2187F, -0.0435F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r22.func_78784_a(3, 1).func_228303_a_(-0.2336F, -0.2187F, -0.0435F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r22.func_78784_a(3, 1).func_228303_a_(-0.2336F, -0.0435F, -0.2187F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r23 = new ModelRenderer(this);
		hexadecagon_r23.func_78793_a(7.2149F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r23);
		setRotationAngle(hexadecagon_r23, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r23.func_78784_a(3, 1).func_228303_a_(-0.2336F, -0.0435F, -0.2187F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r24 = new ModelRenderer(this);
		hexadecagon_r24.func_78793_a(7.2149F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r24);
		setRotationAngle(hexadecagon_r24, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r24.func_78784_a(3, 1).func_228303_a_(-0.2336F, -0.0435F, -0.2187F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagong = new ModelRenderer(this);
		hexadecagong.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagong.func_78792_a(hexadecagong);
		hexadecagong.func_78784_a(3, 1).func_228303_a_(7.065F, -1.1936F, -3.8142F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagong.func_78784_a(3, 1).func_228303_a_(7.9174F, -1.1909F, -3.8005F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagong.func_78784_a(3, 1).func_228303_a_(7.065F, -1.3758F, -3.632F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagong.func_78784_a(3, 1).func_228303_a_(7.9174F, -1.3621F, -3.6293F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// From here rings come in pairs. r25, r27, r29 and r31 share pivot x 7.918 and give a
		// slice at 7.918 - 0.0005 ≈ 7.9175 with offsets (-0.2138, -0.0425). r26, r28, r30 and r32
		// at 7.3079 give a slice at 7.065 with (-0.2274, -0.0452).
		hexadecagon_r25 = new ModelRenderer(this);
		hexadecagon_r25.func_78793_a(7.918F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r25);
		setRotationAngle(hexadecagon_r25, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r25.func_78784_a(3, 1).func_228303_a_(-0.0005F, -0.2138F, -0.0425F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r25.func_78784_a(3, 1).func_228303_a_(-0.0005F, -0.0425F, -0.2138F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r26 = new ModelRenderer(this);
		hexadecagon_r26.func_78793_a(7.3079F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r26);
		setRotationAngle(hexadecagon_r26, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r26.func_78784_a(3, 1).func_228303_a_(-0.2429F, -0.2274F, -0.0452F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r26.func_78784_a(3, 1).func_228303_a_(-0.2429F, -0.0452F, -0.2274F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r27 = new ModelRenderer(this);
		hexadecagon_r27.func_78793_a(7.918F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r27);
		setRotationAngle(hexadecagon_r27, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r27.func_78784_a(0, 0).func_228303_a_(-0.0005F, -0.2138F, -0.0425F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r27.func_78784_a(3, 1).func_228303_a_(-0.0005F, -0.2138F, -0.0425F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r27.func_78784_a(3, 1).func_228303_a_(-0.0005F, -0.0425F, -0.2138F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r28 = new ModelRenderer(this);
		hexadecagon_r28.func_78793_a(7.3079F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r28);
		setRotationAngle(hexadecagon_r28, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r28.func_78784_a(0, 0).func_228303_a_(-0.2429F, -0.2274F, -0.0452F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r28.func_78784_a(3, 1).func_228303_a_(-0.2429F, -0.2274F, -0.0452F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r28.func_78784_a(3, 1).func_228303_a_(-0.2429F, -0.0452F, -0.2274F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r29 = new ModelRenderer(this);
		hexadecagon_r29.func_78793_a(7.918F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r29);
		setRotationAngle(hexadecagon_r29, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r29.func_78784_a(3, 1).func_228303_a_(-0.0005F, -0.0425F, -0.2138F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r30 = new ModelRenderer(this);
		hexadecagon_r30.func_78793_a(7.3079F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r30);
		setRotationAngle(hexadecagon_r30, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r30.func_78784_a(3, 1).func_228303_a_(-0.2429F, -0.0452F, -0.2274F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r31 = new ModelRenderer(this);
		hexadecagon_r31.func_78793_a(7.918F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r31);
		setRotationAngle(hexadecagon_r31, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r31.func_78784_a(3, 1).func_228303_a_(-0.0005F, -0.0425F, -0.2138F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r32 = new ModelRenderer(this);
		hexadecagon_r32.func_78793_a(7.3079F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r32);
		setRotationAngle(hexadecagon_r32, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r32.func_78784_a(3, 1).func_228303_a_(-0.2429F, -0.0452F, -0.2274F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagone = new ModelRenderer(this);
		hexadecagone.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagone.func_78792_a(hexadecagone);
		hexadecagone.func_78784_a(3, 1).func_228303_a_(7.1477F, -1.1963F, -3.8278F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagone.func_78784_a(3, 1).func_228303_a_(7.8263F, -1.1963F, -3.8278F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagone.func_78784_a(3, 1).func_228303_a_(7.1477F, -1.3894F, -3.6347F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagone.func_78784_a(3, 1).func_228303_a_(7.8263F, -1.3894F, -3.6347F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Each later pair shares one radius. Here the slices at 7.9152 - 0.0889 = 7.8263 and
		// 7.4052 - 0.2575 = 7.1477 both use (-0.2411, -0.048). The pairs that follow move inward
		// towards x ≈ 7.47 as the offsets grow.
		hexadecagon_r33 = new ModelRenderer(this);
		hexadecagon_r33.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r33);
		setRotationAngle(hexadecagon_r33, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r33.func_78784_a(3, 1).func_228303_a_(-0.0889F, -0.2411F, -0.048F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r33.func_78784_a(3, 1).func_228303_a_(-0.0889F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r34 = new ModelRenderer(this);
		hexadecagon_r34.func_78793_a(7.4052F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r34);
		setRotationAngle(hexadecagon_r34, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r34.func_78784_a(3, 1).func_228303_a_(-0.2575F, -0.2411F, -0.048F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r34.func_78784_a(3, 1).func_228303_a_(-0.2575F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r35 = new ModelRenderer(this);
		hexadecagon_r35.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r35);
		setRotationAngle(hexadecagon_r35, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r35.func_78784_a(0, 0).func_228303_a_(-0.0889F, -0.2411F, -0.048F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r35.func_78784_a(3, 1).func_228303_a_(-0.0889F, -0.2411F, -0.048F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r35.func_78784_a(3, 1).func_228303_a_(-0.0889F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r36 = new ModelRenderer(this);
		hexadecagon_r36.func_78793_a(7.4052F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r36);
		setRotationAngle(hexadecagon_r36, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r36.func_78784_a(0, 0).func_228303_a_(-0.2575F, -0.2411F, -0.048F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r36.func_78784_a(3, 1).func_228303_a_(-0.2575F, -0.2411F, -0.048F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r36.func_78784_a(3, 1).func_228303_a_(-0.2575F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r37 = new ModelRenderer(this);
		hexadecagon_r37.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r37);
		setRotationAngle(hexadecagon_r37, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r37.func_78784_a(3, 1).func_228303_a_(-0.0889F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r38 = new ModelRenderer(this);
		hexadecagon_r38.func_78793_a(7.4052F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r38);
		setRotationAngle(hexadecagon_r38, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r38.func_78784_a(3, 1).func_228303_a_(-0.2575F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r39 = new ModelRenderer(this);
		hexadecagon_r39.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r39);
		setRotationAngle(hexadecagon_r39, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r39.func_78784_a(3, 1).func_228303_a_(-0.0889F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r40 = new ModelRenderer(this);
		hexadecagon_r40.func_78793_a(7.4052F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r40);
		setRotationAngle(hexadecagon_r40, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r40.func_78784_a(3, 1).func_228303_a_(-0.2575F, -0.048F, -0.2411F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagond = new ModelRenderer(this);
		hexadecagond.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagond.func_78792_a(hexadecagond);
		hexadecagond.func_78784_a(3, 1).func_228303_a_(7.2292F, -1.2002F, -3.8471F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagond.func_78784_a(3, 1).func_228303_a_(7.7368F, -1.2002F, -3.8471F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagond.func_78784_a(3, 1).func_228303_a_(7.2292F, -1.4087F, -3.6385F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagond.func_78784_a(3, 1).func_228303_a_(7.7368F, -1.4087F, -3.6385F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Pair at 7.9152 - 0.1784 = 7.7368 and 7.2829 - 0.0537 = 7.2292 with offsets (-0.2604,
		// -0.0518). r41 reuses the 7.9152 pivot and reaches inward through a larger negative x
		// offset rather than a new pivot.
		hexadecagon_r41 = new ModelRenderer(this);
		hexadecagon_r41.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r41);
		setRotationAngle(hexadecagon_r41, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r41.func_78784_a(3, 1).func_228303_a_(-0.1784F, -0.2604F, -0.0518F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r41.func_78784_a(3, 1).func_228303_a_(-0.1784F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r42 = new ModelRenderer(this);
		hexadecagon_r42.func_78793_a(7.2829F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r42);
		setRotationAngle(hexadecagon_r42, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r42.func_78784_a(3, 1).func_228303_a_(-0.0537F, -0.2604F, -0.0518F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r42.func_78784_a(3, 1).func_228303_a_(-0.0537F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r43 = new ModelRenderer(this);
		hexadecagon_r43.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r43);
		setRotationAngle(hexadecagon_r43, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r43.func_78784_a(0, 0).func_228303_a_(-0.1784F, -0.2604F, -0.0518F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r43.func_78784_a(3, 1).func_228303_a_(-0.1784F, -0.2604F, -0.0518F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r43.func_78784_a(3, 1).func_228303_a_(-0.1784F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r44 = new ModelRenderer(this);
		hexadecagon_r44.func_78793_a(7.2829F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r44);
		setRotationAngle(hexadecagon_r44, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r44.func_78784_a(0, 0).func_228303_a_(-0.0537F, -0.2604F, -0.0518F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r44.func_78784_a(3, 1).func_228303_a_(-0.0537F, -0.2604F, -0.0518F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r44.func_78784_a(3, 1).func_228303_a_(-0.0537F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r45 = new ModelRenderer(this);
		hexadecagon_r45.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r45);
		setRotationAngle(hexadecagon_r45, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r45.func_78784_a(3, 1).func_228303_a_(-0.1784F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r46 = new ModelRenderer(this);
		hexadecagon_r46.func_78793_a(7.2829F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r46);
		setRotationAngle(hexadecagon_r46, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r46.func_78784_a(3, 1).func_228303_a_(-0.0537F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r47 = new ModelRenderer(this);
		hexadecagon_r47.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r47);
		setRotationAngle(hexadecagon_r47, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r47.func_78784_a(3, 1).func_228303_a_(-0.1784F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r48 = new ModelRenderer(this);
		hexadecagon_r48.func_78793_a(7.2829F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r48);
		setRotationAngle(hexadecagon_r48, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r48.func_78784_a(3, 1).func_228303_a_(-0.0537F, -0.0518F, -0.2604F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagonc = new ModelRenderer(this);
		hexadecagonc.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagonc.func_78792_a(hexadecagonc);
		hexadecagonc.func_78784_a(3, 1).func_228303_a_(7.3104F, -1.2043F, -3.8679F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonc.func_78784_a(3, 1).func_228303_a_(7.647F, -1.2043F, -3.8679F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonc.func_78784_a(3, 1).func_228303_a_(7.3104F, -1.4296F, -3.6427F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonc.func_78784_a(3, 1).func_228303_a_(7.647F, -1.4296F, -3.6427F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Pair at 7.9152 - 0.2682 = 7.647 and 7.3684 - 0.058 = 7.3104 with offsets (-0.2812,
		// -0.0559), about 0.287 from the ring centre.
		hexadecagon_r49 = new ModelRenderer(this);
		hexadecagon_r49.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r49);
		setRotationAngle(hexadecagon_r49, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r49.func_78784_a(3, 1).func_228303_a_(-0.2682F, -0.2812F, -0.0559F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r49.func_78784_a(3, 1).func_228303_a_(-0.2682F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r50 = new ModelRenderer(this);
		hexadecagon_r50.func_78793_a(7.3684F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r50);
		setRotationAngle(hexadecagon_r50, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r50.func_78784_a(3, 1).func_228303_a_(-0.058F, -0.2812F, -0.0559F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r50.func_78784_a(3, 1).func_228303_a_(-0.058F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r51 = new ModelRenderer(this);
		hexadecagon_r51.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r51);
		setRotationAngle(hexadecagon_r51, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r51.func_78784_a(0, 0).func_228303_a_(-0.2682F, -0.2812F, -0.0559F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r51.func_78784_a(3, 1).func_228303_a_(-0.2682F, -0.2812F, -0.0559F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r51.func_78784_a(3, 1).func_228303_a_(-0.2682F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r52 = new ModelRenderer(this);
		hexadecagon_r52.func_78793_a(7.3684F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r52);
		setRotationAngle(hexadecagon_r52, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r52.func_78784_a(0, 0).func_228303_a_(-0.058F, -0.2812F, -0.0559F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r52.func_78784_a(3, 1).func_228303_a_(-0.058F, -0.2812F, -0.0559F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r52.func_78784_a(3, 1).func_228303_a_(-0.058F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r53 = new ModelRenderer(this);
		hexadecagon_r53.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r53);
		setRotationAngle(hexadecagon_r53, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r53.func_78784_a(3, 1).func_228303_a_(-0.2682F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r54 = new ModelRenderer(this);
		hexadecagon_r54.func_78793_a(7.3684F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r54);
		setRotationAngle(hexadecagon_r54, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r54.func_78784_a(3, 1).func_228303_a_(-0.058F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r55 = new ModelRenderer(this);
		hexadecagon_r55.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r55);
		setRotationAngle(hexadecagon_r55, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r55.func_78784_a(3, 1).func_228303_a_(-0.2682F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r56 = new ModelRenderer(this);
		hexadecagon_r56.func_78793_a(7.3684F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r56);
		setRotationAngle(hexadecagon_r56, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r56.func_78784_a(3, 1).func_228303_a_(-0.058F, -0.0559F, -0.2812F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagonb = new ModelRenderer(this);
		hexadecagonb.func_78793_a(0.0F, 0.0F, 0.0F);
		hexadecagonb.func_78792_a(hexadecagonb);
		hexadecagonb.func_78784_a(3, 1).func_228303_a_(7.4198F, -1.2088F, -3.8904F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonb.func_78784_a(3, 1).func_228303_a_(7.5284F, -1.2088F, -3.8904F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonb.func_78784_a(3, 1).func_228303_a_(7.4198F, -1.452F, -3.6472F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagonb.func_78784_a(3, 1).func_228303_a_(7.5284F, -1.452F, -3.6472F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Innermost and widest pair: 7.9152 - 0.3868 = 7.5284 and 7.4824 - 0.0626 = 7.4198, with
		// offsets (-0.3037, -0.0604), about 0.31 from the centre. Each slice depends only on its
		// own pivot and offset, so moving one pivot shifts only that slice.
		hexadecagon_r57 = new ModelRenderer(this);
		hexadecagon_r57.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r57);
		setRotationAngle(hexadecagon_r57, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r57.func_78784_a(3, 1).func_228303_a_(-0.3868F, -0.3037F, -0.0604F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r57.func_78784_a(3, 1).func_228303_a_(-0.3868F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r58 = new ModelRenderer(this);
		hexadecagon_r58.func_78793_a(7.4824F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r58);
		setRotationAngle(hexadecagon_r58, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r58.func_78784_a(3, 1).func_228303_a_(-0.0626F, -0.3037F, -0.0604F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r58.func_78784_a(3, 1).func_228303_a_(-0.0626F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r59 = new ModelRenderer(this);
		hexadecagon_r59.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r59);
		setRotationAngle(hexadecagon_r59, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r59.func_78784_a(0, 0).func_228303_a_(-0.3868F, -0.3037F, -0.0604F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r59.func_78784_a(3, 1).func_228303_a_(-0.3868F, -0.3037F, -0.0604F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r59.func_78784_a(3, 1).func_228303_a_(-0.3868F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r60 = new ModelRenderer(this);
		hexadecagon_r60.func_78793_a(7.4824F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r60);
		setRotationAngle(hexadecagon_r60, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r60.func_78784_a(0, 0).func_228303_a_(-0.0626F, -0.3037F, -0.0604F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r60.func_78784_a(3, 1).func_228303_a_(-0.0626F, -0.3037F, -0.0604F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r60.func_78784_a(3, 1).func_228303_a_(-0.0626F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r61 = new ModelRenderer(this);
		hexadecagon_r61.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r61);
		setRotationAngle(hexadecagon_r61, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r61.func_78784_a(3, 1).func_228303_a_(-0.3868F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r62 = new ModelRenderer(this);
		hexadecagon_r62.func_78793_a(7.4824F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r62);
		setRotationAngle(hexadecagon_r62, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r62.func_78784_a(3, 1).func_228303_a_(-0.0626F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r63 = new ModelRenderer(this);
		hexadecagon_r63.func_78793_a(7.9152F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r63);
		setRotationAngle(hexadecagon_r63, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r63.func_78784_a(3, 1).func_228303_a_(-0.3868F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r64 = new ModelRenderer(this);
		hexadecagon_r64.func_78793_a(7.4824F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r64);
		setRotationAngle(hexadecagon_r64, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r64.func_78784_a(3, 1).func_228303_a_(-0.0626F, -0.0604F, -0.3037F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		grenadedetail = new ModelRenderer(this);
		grenadedetail.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade.func_78792_a(grenadedetail);

		tip = new ModelRenderer(this);
		tip.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade.func_78792_a(tip);

		// details sits at (7.3644, -0.0409, -0.1659) from tip, which has a zero pivot on grenade,
		// so its pieces are placed in grenade's frame without hexadecagon's (5.25, -0.35, 2.3)
		// offset.
		details = new ModelRenderer(this);
		details.func_78793_a(7.3644F, -0.0409F, -0.1659F);
		tip.func_78792_a(details);

		// Turned -π/8 about z. base11_r1 is turned +π/8 about z from a pivot 0.1032 apart in y
		// (-1.5082 against -1.405), so the two form a pair tilted in opposite directions.
		base12_r1 = new ModelRenderer(this);
		base12_r1.func_78793_a(4.8729F, -1.405F, -1.1282F);
		details.func_78792_a(base12_r1);
		setRotationAngle(base12_r1, 0.0F, 0.0F, -0.3927F);
		base12_r1.func_78784_a(3, 1).func_228303_a_(-0.4321F, -0.0856F, -0.0683F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Turned +π/8 about y at z -0.935; base13_r1 repeats the same box at z -1.3 with -π/8,
		// making the two mirror pieces 0.365 apart in z.
		base14_r1 = new ModelRenderer(this);
		base14_r1.func_78793_a(4.5219F, -1.4632F, -0.935F);
		details.func_78792_a(base14_r1);
		setRotationAngle(base14_r1, 0.0F, 0.3927F, 0.0F);
		base14_r1.func_78784_a(3, 1).func_228303_a_(-0.0649F, -0.0533F, -0.064F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		base13_r1 = new ModelRenderer(this);
		base13_r1.func_78793_a(4.5219F, -1.4632F, -1.3F);
		details.func_78792_a(base13_r1);
		setRotationAngle(base13_r1, 0.0F, -0.3927F, 0.0F);
		base13_r1.func_78784_a(3, 1).func_228303_a_(-0.0649F, -0.0533F, -0.064F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Shares x and z with base12_r1 but has the opposite z angle and a y offset of -0.0425
		// instead of -0.0856 in its box.
		base11_r1 = new ModelRenderer(this);
		base11_r1.func_78793_a(4.8729F, -1.5082F, -1.1282F);
		details.func_78792_a(base11_r1);
		setRotationAngle(base11_r1, 0.0F, 0.0F, 0.3927F);
		base11_r1.func_78784_a(3, 1).func_228303_a_(-0.4321F, -0.0425F, -0.0683F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		grenadedetail2 = new ModelRenderer(this);
		grenadedetail2.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade.func_78792_a(grenadedetail2);

		grenadedetail3 = new ModelRenderer(this);
		grenadedetail3.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade.func_78792_a(grenadedetail3);

		tip2 = new ModelRenderer(this);
		tip2.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade.func_78792_a(tip2);

		// Eight boxes at x 8.976 and 9.036 with texture offset (5,1) and no rotation; they hang
		// straight off grenade with a zero pivot, so their coordinates are already in grenade's
		// frame.
		grenadetip3 = new ModelRenderer(this);
		grenadetip3.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade.func_78792_a(grenadetip3);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(9.036F, -1.5127F, -1.4406F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(8.976F, -1.5127F, -1.4706F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(8.976F, -1.5127F, -1.2906F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(8.976F, -1.6772F, -1.309F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(8.976F, -1.4972F, -1.309F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(9.036F, -1.4972F, -1.309F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(9.036F, -1.5127F, -1.2936F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenadetip3.func_78784_a(5, 1).func_228303_a_(9.036F, -1.6442F, -1.309F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Uses the same offset as hexadecagon, so x values in the two frames compare directly; its
		// own pair at x 3.289 starts the ring continued by r65 to r68.
		grenade2 = new ModelRenderer(this);
		grenade2.func_78793_a(5.25F, -0.35F, 2.3F);
		grenade.func_78792_a(grenade2);
		grenade2.func_78784_a(0, 3).func_228303_a_(3.289F, -1.1614F, -3.6942F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		grenade2.func_78784_a(0, 3).func_228303_a_(3.289F, -1.2481F, -3.6076F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Pivot x 2.8838 plus box offset 0.4052 gives 3.289, grenade2's base x. Relative to the
		// centre (-1.1399, -3.5861), the offsets (-0.1081, -0.0215) reproduce grenade2's base pair
		// and make this the narrowest single ring, about 0.110 from its centre.
		hexadecagon_r65 = new ModelRenderer(this);
		hexadecagon_r65.func_78793_a(2.8838F, -1.1399F, -3.5861F);
		grenade2.func_78792_a(hexadecagon_r65);
		setRotationAngle(hexadecagon_r65, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r65.func_78784_a(0, 3).func_228303_a_(0.4052F, -0.1081F, -0.0215F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r65.func_78784_a(0, 3).func_228303_a_(0.4052F, -0.0215F, -0.1081F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r66 = new ModelRenderer(this);
		hexadecagon_r66.func_78793_a(2.8838F, -1.1399F, -3.5861F);
		grenade2.func_78792_a(hexadecagon_r66);
		setRotationAngle(hexadecagon_r66, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r66.func_78784_a(0, 3).func_228303_a_(0.4052F, -0.1081F, -0.0215F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r66.func_78784_a(0, 3).func_228303_a_(0.4052F, -0.0215F, -0.1081F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r67 = new ModelRenderer(this);
		hexadecagon_r67.func_78793_a(2.8838F, -1.1399F, -3.5861F);
		grenade2.func_78792_a(hexadecagon_r67);
		setRotationAngle(hexadecagon_r67, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r67.func_78784_a(0, 3).func_228303_a_(0.4052F, -0.0215F, -0.1081F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r68 = new ModelRenderer(this);
		hexadecagon_r68.func_78793_a(2.8838F, -1.1399F, -3.5861F);
		grenade2.func_78792_a(hexadecagon_r68);
		setRotationAngle(hexadecagon_r68, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r68.func_78784_a(0, 3).func_228303_a_(0.4052F, -0.0215F, -0.1081F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// Attached to grenade, not grenade2, but with the same offset, so its boxes at x 3.3766
		// line up with r69 to r72 on grenade2.
		grenade22 = new ModelRenderer(this);
		grenade22.func_78793_a(5.25F, -0.35F, 2.3F);
		grenade.func_78792_a(grenade22);
		grenade22.func_78784_a(5, 1).func_228303_a_(3.3766F, -1.1569F, -3.6744F, 1.0F, 0.0F, 0.0F, 0.0F, false);
		grenade22.func_78784_a(5, 1).func_228303_a_(3.3766F, -1.2279F, -3.6034F, 1.0F, 0.0F, 0.0F, 0.0F, false);

		// 4.4855 - 1.1089 = 3.3766 matches grenade22's base x. Likewise -1.1393 - 0.0176 = -1.1569
		// and -3.5857 - 0.0886 ≈ -3.6744 match grenade22's first box, so these are turned copies
		// of that pair.
		hexadecagon_r69 = new ModelRenderer(this);
		hexadecagon_r69.func_78793_a(4.4855F, -1.1393F, -3.5857F);
		grenade2.func_78792_a(hexadecagon_r69);
		setRotationAngle(hexadecagon_r69, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r69.func_78784_a(5, 1).func_228303_a_(-1.1089F, -0.0886F, -0.0176F, 1.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r69.func_78784_a(5, 1).func_228303_a_(-1.1089F, -0.0176F, -0.0886F, 1.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r70 = new ModelRenderer(this);
		hexadecagon_r70.func_78793_a(4.4855F, -1.1393F, -3.5857F);
		grenade2.func_78792_a(hexadecagon_r70);
		setRotationAngle(hexadecagon_r70, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r70.func_78784_a(5, 1).func_228303_a_(-1.1089F, -0.0886F, -0.0176F, 1.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r70.func_78784_a(5, 1).func_228303_a_(-1.1089F, -0.0176F, -0.0886F, 1.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r71 = new ModelRenderer(this);
		hexadecagon_r71.func_78793_a(4.4855F, -1.1393F, -3.5857F);
		grenade2.func_78792_a(hexadecagon_r71);
		setRotationAngle(hexadecagon_r71, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r71.func_78784_a(5, 1).func_228303_a_(-1.1089F, -0.0176F, -0.0886F, 1.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r72 = new ModelRenderer(this);
		hexadecagon_r72.func_78793_a(4.4855F, -1.1393F, -3.5857F);
		grenade2.func_78792_a(hexadecagon_r72);
		setRotationAngle(hexadecagon_r72, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r72.func_78784_a(5, 1).func_228303_a_(-1.1089F, -0.0176F, -0.0886F, 1.0F, 0.0F, 0.0F, 0.0F, false);

		// Zero pivot under grenade2, so its boxes at x 4.5165 sit in the shared hexadecagon frame;
		// their y and z equal hexadecagon's base pair, giving the first ring's radius.
		hexadecagona = new ModelRenderer(this);
		hexadecagona.func_78793_a(0.0F, 0.0F, 0.0F);
		grenade2.func_78792_a(hexadecagona);
		hexadecagona.func_78784_a(0, 3).func_228303_a_(4.5165F, -1.183F, -3.7608F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagona.func_78784_a(0, 3).func_228303_a_(4.5165F, -1.3224F, -3.6214F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		// This ring's base pair lives on grenade2, but its turned copies are attached to
		// hexadecagon. Both parents share the offset (5.25, -0.35, 2.3) and have no angles, so the
		// slice lines up: 4.6774 - 0.1609 = 4.5165.
		hexadecagon_r73 = new ModelRenderer(this);
		hexadecagon_r73.func_78793_a(4.6774F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r73);
		setRotationAngle(hexadecagon_r73, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r73.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r73.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r74 = new ModelRenderer(this);
		hexadecagon_r74.func_78793_a(4.6774F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r74);
		setRotationAngle(hexadecagon_r74, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r74.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r74.func_78784_a(0, 0).func_228303_a_(-0.1609F, -0.174F, -0.0346F, 0.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r74.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r75 = new ModelRenderer(this);
		hexadecagon_r75.func_78793_a(4.6774F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r75);
		setRotationAngle(hexadecagon_r75, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r75.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r76 = new ModelRenderer(this);
		hexadecagon_r76.func_78793_a(4.6774F, -1.1484F, -3.5867F);
		hexadecagon.func_78792_a(hexadecagon_r76);
		setRotationAngle(hexadecagon_r76, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r76.func_78784_a(0, 3).func_228303_a_(-0.1609F, -0.0346F, -0.174F, 0.0F, 0.0F, 0.0F, 0.0F, false);

		grenadea = new ModelRenderer(this);
		grenadea.func_78793_a(5.25F, -0.35F, 2.3F);
		grenadea.func_78792_a(grenadea);
		grenadea.func_78784_a(3, 1).func_228303_a_(4.5404F, -1.1731F, -3.7453F, 2.0F, 0.0F, 0.0F, 0.0F, false);
		grenadea.func_78784_a(3, 1).func_228303_a_(4.5404F, -1.2999F, -3.6185F, 2.0F, 0.0F, 0.0F, 0.0F, false);

		// r77 to r80 are attached to grenade itself, so their pivot (5.9401, -1.1416, -3.587) is
		// measured from grenade's pivot without the (5.25, -0.35, 2.3) offset the other rings add.
		// Their boxes start at x 5.9401 - 1.3998 = 4.5403, with a fourth argument of 2.0.
		hexadecagon_r77 = new ModelRenderer(this);
		hexadecagon_r77.func_78793_a(5.9401F, -1.1416F, -3.587F);
		grenade.func_78792_a(hexadecagon_r77);
		setRotationAngle(hexadecagon_r77, -0.3927F, 0.0F, 0.0F);
		hexadecagon_r77.func_78784_a(3, 1).func_228303_a_(-1.3998F, -0.1583F, -0.0315F, 2.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r77.func_78784_a(3, 1).func_228303_a_(-1.3998F, -0.0315F, -0.1583F, 2.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r78 = new ModelRenderer(this);
		hexadecagon_r78.func_78793_a(5.9401F, -1.1416F, -3.587F);
		grenade.func_78792_a(hexadecagon_r78);
		setRotationAngle(hexadecagon_r78, 0.3927F, 0.0F, 0.0F);
		hexadecagon_r78.func_78784_a(3, 1).func_228303_a_(-1.3998F, -0.1583F, -0.0315F, 2.0F, 0.0F, 0.0F, 0.0F, false);
		hexadecagon_r78.func_78784_a(3, 1).func_228303_a_(-1.3998F, -0.0315F, -0.1583F, 2.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r79 = new ModelRenderer(this);
		hexadecagon_r79.func_78793_a(5.9401F, -1.1416F, -3.587F);
		grenade.func_78792_a(hexadecagon_r79);
		setRotationAngle(hexadecagon_r79, -0.7854F, 0.0F, 0.0F);
		hexadecagon_r79.func_78784_a(3, 1).func_228303_a_(-1.3998F, -0.0315F, -0.1583F, 2.0F, 0.0F, 0.0F, 0.0F, false);

		hexadecagon_r80 = new ModelRenderer(this);
		hexadecagon_r80.func_78793_a(5.9401F, -1.1416F, -3.587F);
		grenade.func_78792_a(hexadecagon_r80);
		setRotationAngle(hexadecagon_r80, 0.7854F, 0.0F, 0.0F);
		hexadecagon_r80.func_78784_a(3, 1).func_228303_a_(-1.3998F, -0.0315F, -0.1583F, 2.0F, 0.0F, 0.0F, 0.0F, false);
	}

	/**
	 * The per-frame pose hook is left empty, so no part angle or pivot depends on the entity, time
	 * or head angles, and each frame draws the pose the constructor built.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch)
	{

	}

	/**
	 * Draws by handing the matrix stack, buffer, light and overlay to grenade alone; the red,
	 * green, blue and alpha arguments are not passed on to any part.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Only parts reached from grenade through func_78792_a links are covered by this call; a
		// part built in the constructor but not linked beneath grenade is not drawn here.
		grenade.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}

	/**
	 * Writes the three angles straight into the part's angle fields with no check. The values used
	 * in this class are multiples of π/8 in radians, and a later call replaces earlier values
	 * rather than adding to them. A null part throws NullPointerException on the first assignment.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
