// Stand-in for Minecraft 1.16.5: CompressedStreamTools (read and write of plain and gzip NBT).
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
	/** readCompressed(File) */
	public static CompoundNBT func_244263_a(File file) throws IOException {
		try (InputStream in = new FileInputStream(file)) {
			return func_74796_a(in);
		}
	}

	/** readCompressed(InputStream) */
	public static CompoundNBT func_74796_a(InputStream is) throws IOException {
		// The stream built here is never closed; Minecraft's version closes it, and with it the
		// stream passed in, once reading ends.
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(is)));
		return func_152456_a(in, NBTSizeTracker.field_152451_a);
	}

	/** writeCompressed(File) */
	public static void func_244264_a(CompoundNBT nbt, File file) throws IOException {
		try (OutputStream out = new FileOutputStream(file)) {
			func_74799_a(nbt, out);
		}
	}

	/** writeCompressed(OutputStream) */
	public static void func_74799_a(CompoundNBT nbt, OutputStream os) throws IOException {
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(os)));
		func_74800_a(nbt, out);
		out.close();
	}

	/** read(DataInput) */
	public static CompoundNBT func_74794_a(DataInput input) throws IOException {
		return func_152456_a(input, NBTSizeTracker.field_152451_a);
	}

	/** read(DataInput, tracker) */
	public static CompoundNBT func_152456_a(DataInput input, NBTSizeTracker tracker) throws IOException {
		INBT t = readTag(input, 0, tracker);
		if (t instanceof CompoundNBT) return (CompoundNBT) t;
		throw new IOException("Root tag must be a named compound tag");
	}

	/** write(DataOutput) */
	public static void func_74800_a(CompoundNBT nbt, DataOutput output) throws IOException {
		writeTag(nbt, output);
	}

	private static void writeTag(INBT tag, DataOutput output) throws IOException {
		output.writeByte(tag.func_74732_a());
		if (tag.func_74732_a() != 0) {
			output.writeUTF("");
			tag.func_74734_a(output);
		}
	}

	private static INBT readTag(DataInput input, int depth, NBTSizeTracker tracker) throws IOException {
		byte id = input.readByte();
		if (id == 0) return EndNBT.field_229686_a_;
		input.readUTF();
		// An IOException from the payload propagates unchanged; Minecraft wraps it in a crash
		// report and rethrows it unchecked.
		return NBTTypes.func_229710_a_(id).func_225649_b_(input, depth, tracker);
	}
}
