// Stand-in for Minecraft 1.16.5: PacketBuffer (a netty ByteBuf wrapper with Minecraft's var-ints, strings, NBT, positions, item stacks, UUIDs, enums).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class PacketBuffer extends ByteBuf {
	/** Registry entries written by writeRegistryId, found again by readRegistryId (sender and receiver share the process). */
	private static final Map<String, Object> REGISTRY_ENTRIES = new HashMap<String, Object>();
	private final ByteBuf buf;

	public PacketBuffer(ByteBuf wrapped) {
		this.buf = wrapped;
	}

	public static int func_150790_a(int input) {
		for (int i = 1; i < 5; ++i) if ((input & -1 << i * 7) == 0) return i;
		return 5;
	}

	public PacketBuffer func_150787_b(int input) {
		while ((input & -128) != 0) {
			this.writeByte(input & 127 | 128);
			input >>>= 7;
		}
		this.writeByte(input);
		return this;
	}

	public PacketBuffer writeVarInt(int input) {
		return func_150787_b(input);
	}

	public int func_150792_a() {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			b = this.readByte();
			value |= (b & 127) << shift++ * 7;
			if (shift > 5) throw new RuntimeException("VarInt too big");
		} while ((b & 128) == 128);
		return value;
	}

	public int readVarInt() {
		return func_150792_a();
	}

	public PacketBuffer func_179254_b(long value) {
		while ((value & -128L) != 0L) {
			this.writeByte((int) (value & 127L) | 128);
			value >>>= 7;
		}
		this.writeByte((int) value);
		return this;
	}

	public long func_179260_f() {
		long value = 0L;
		int shift = 0;
		byte b;
		do {
			b = this.readByte();
			value |= (long) (b & 127) << shift++ * 7;
			if (shift > 10) throw new RuntimeException("VarLong too big");
		} while ((b & 128) == 128);
		return value;
	}

	public PacketBuffer func_186791_a(long[] array) {
		this.func_150787_b(array.length);
		for (long l : array) this.writeLong(l);
		return this;
	}

	public PacketBuffer func_179250_a(byte[] array) {
		this.func_150787_b(array.length);
		this.writeBytes(array);
		return this;
	}

	public byte[] func_179251_a() {
		byte[] array = new byte[this.func_150792_a()];
		this.readBytes(array);
		return array;
	}

	public PacketBuffer func_186875_a(int[] array) {
		this.func_150787_b(array.length);
		for (int i : array) this.func_150787_b(i);
		return this;
	}

	public int[] func_186863_b() {
		int[] array = new int[this.func_150792_a()];
		for (int i = 0; i < array.length; ++i) array[i] = this.func_150792_a();
		return array;
	}

	// ---- strings ----
	public PacketBuffer func_180714_a(String string) {
		return this.func_211400_a(string, 32767);
	}

	public PacketBuffer writeString(String string) {
		return func_180714_a(string);
	}

	public PacketBuffer func_211400_a(String string, int maxLength) {
		byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
		if (bytes.length > maxLength) throw new IllegalStateException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength + ")");
		this.func_150787_b(bytes.length);
		this.writeBytes(bytes);
		return this;
	}

	public PacketBuffer writeString(String string, int maxLength) {
		return func_211400_a(string, maxLength);
	}

	public String func_218666_n() {
		return this.func_150789_c(32767);
	}

	public String readString() {
		return func_218666_n();
	}

	public String func_150789_c(int maxLength) {
		int len = this.func_150792_a();
		if (len > maxLength * 4) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + len + " > " + maxLength * 4 + ")");
		if (len < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
		String s = this.toString(this.readerIndex(), len, StandardCharsets.UTF_8);
		this.readerIndex(this.readerIndex() + len);
		if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + len + " > " + maxLength + ")");
		return s;
	}

	public String readString(int maxLength) {
		return func_150789_c(maxLength);
	}

	public PacketBuffer func_192572_a(ResourceLocation resourceLocation) {
		this.func_180714_a(resourceLocation.toString());
		return this;
	}

	public PacketBuffer writeResourceLocation(ResourceLocation resourceLocation) {
		return func_192572_a(resourceLocation);
	}

	public ResourceLocation func_192575_l() {
		return new ResourceLocation(this.func_150789_c(32767));
	}

	public ResourceLocation readResourceLocation() {
		return func_192575_l();
	}

	public PacketBuffer func_179256_a(ITextComponent component) {
		return this.func_211400_a(component.getString(), 262144);
	}

	public PacketBuffer writeTextComponent(ITextComponent component) {
		return func_179256_a(component);
	}

	public ITextComponent func_179258_d() {
		return new StringTextComponent(this.func_150789_c(262144));
	}

	public ITextComponent readTextComponent() {
		return func_179258_d();
	}

	// ---- enums, ids, positions ----
	public PacketBuffer func_179249_a(Enum<?> value) {
		return this.func_150787_b(value.ordinal());
	}

	public PacketBuffer writeEnumValue(Enum<?> value) {
		return func_179249_a(value);
	}

	public <T extends Enum<T>> T func_179257_a(Class<T> enumClass) {
		return enumClass.getEnumConstants()[this.func_150792_a()];
	}

	public <T extends Enum<T>> T readEnumValue(Class<T> enumClass) {
		return func_179257_a(enumClass);
	}

	public PacketBuffer func_179252_a(UUID uuid) {
		this.writeLong(uuid.getMostSignificantBits());
		this.writeLong(uuid.getLeastSignificantBits());
		return this;
	}

	public PacketBuffer writeUniqueId(UUID uuid) {
		return func_179252_a(uuid);
	}

	public UUID func_179253_g() {
		return new UUID(this.readLong(), this.readLong());
	}

	public UUID readUniqueId() {
		return func_179253_g();
	}

	public PacketBuffer func_179255_a(BlockPos pos) {
		this.writeLong(pos.func_218275_a());
		return this;
	}

	public PacketBuffer writeBlockPos(BlockPos pos) {
		return func_179255_a(pos);
	}

	public BlockPos func_179259_c() {
		return BlockPos.func_218283_e(this.readLong());
	}

	public BlockPos readBlockPos() {
		return func_179259_c();
	}

	// ---- NBT and item stacks ----
	public PacketBuffer func_150786_a(@Nullable CompoundNBT nbt) {
		if (nbt == null) {
			this.writeByte(0);
		} else {
			this.writeByte(1);
			try {
				net.minecraft.nbt.CompressedStreamTools.func_74800_a(nbt, new java.io.DataOutputStream(new ByteBufOutputStream(this)));
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return this;
	}

	public PacketBuffer writeCompoundTag(@Nullable CompoundNBT nbt) {
		return func_150786_a(nbt);
	}

	@Nullable
	public CompoundNBT func_150793_b() {
		if (this.readByte() == 0) return null;
		try {
			return net.minecraft.nbt.CompressedStreamTools.func_74794_a(new java.io.DataInputStream(new ByteBufInputStream(this)));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Nullable
	public CompoundNBT readCompoundTag() {
		return func_150793_b();
	}

	@Nullable
	public CompoundNBT func_244273_m() {
		return func_150793_b();
	}

	public PacketBuffer func_150788_a(ItemStack stack) {
		return this.writeItemStack(stack, true);
	}

	public PacketBuffer writeItemStack(ItemStack stack, boolean limitedTag) {
		if (stack.func_190926_b()) {
			this.writeBoolean(false);
		} else {
			this.writeBoolean(true);
			this.writeRegistryIdUnsafe(stack.func_77973_b());
			this.writeByte(stack.func_190916_E());
			this.func_150786_a(stack.func_77978_p());
		}
		return this;
	}

	public ItemStack func_150791_c() {
		if (!this.readBoolean()) return ItemStack.field_190927_a;
		net.minecraft.item.Item item = this.readRegistryIdUnsafe();
		int count = this.readByte();
		ItemStack stack = new ItemStack(item, count);
		stack.func_77982_d(this.func_150793_b());
		return stack;
	}

	public ItemStack readItemStack() {
		return func_150791_c();
	}

	// ---- registry entries (Forge) ----
	public <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void writeRegistryId(T entry) {
		this.writeRegistryIdUnsafe(entry);
	}

	public <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> T readRegistryId() {
		return this.readRegistryIdUnsafe();
	}

	public void writeRegistryIdUnsafe(Object entry) {
		String key = entry.getClass().getName() + "@" + System.identityHashCode(entry);
		synchronized (REGISTRY_ENTRIES) {
			REGISTRY_ENTRIES.put(key, entry);
		}
		this.func_180714_a(key);
	}

	@SuppressWarnings("unchecked")
	public <T> T readRegistryIdUnsafe() {
		String key = this.func_218666_n();
		synchronized (REGISTRY_ENTRIES) {
			return (T) REGISTRY_ENTRIES.get(key);
		}
	}

	// ---- ByteBuf, delegated to the wrapped buffer ----
	@Override
	public int refCnt() {
		return this.buf.refCnt();
	}

	@Override
	public ByteBuf retain() {
		this.buf.retain();
		return this;
	}

	@Override
	public ByteBuf retain(int increment) {
		this.buf.retain(increment);
		return this;
	}

	@Override
	public ByteBuf touch() {
		this.buf.touch();
		return this;
	}

	@Override
	public ByteBuf touch(Object hint) {
		this.buf.touch(hint);
		return this;
	}

	@Override
	public boolean release() {
		return this.buf.release();
	}

	@Override
	public boolean release(int decrement) {
		return this.buf.release(decrement);
	}

	@Override
	public int capacity() {
		return this.buf.capacity();
	}

	@Override
	public io.netty.buffer.ByteBuf capacity(int a0) {
		this.buf.capacity(a0);
		return this;
	}

	@Override
	public int maxCapacity() {
		return this.buf.maxCapacity();
	}

	@Override
	public io.netty.buffer.ByteBufAllocator alloc() {
		return this.buf.alloc();
	}

	@Override
	public java.nio.ByteOrder order() {
		return this.buf.order();
	}

	@Override
	public io.netty.buffer.ByteBuf order(java.nio.ByteOrder a0) {
		return this.buf.order(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf unwrap() {
		return this.buf.unwrap();
	}

	@Override
	public boolean isDirect() {
		return this.buf.isDirect();
	}

	@Override
	public boolean isReadOnly() {
		return this.buf.isReadOnly();
	}

	@Override
	public io.netty.buffer.ByteBuf asReadOnly() {
		return this.buf.asReadOnly();
	}

	@Override
	public int readerIndex() {
		return this.buf.readerIndex();
	}

	@Override
	public io.netty.buffer.ByteBuf readerIndex(int a0) {
		this.buf.readerIndex(a0);
		return this;
	}

	@Override
	public int writerIndex() {
		return this.buf.writerIndex();
	}

	@Override
	public io.netty.buffer.ByteBuf writerIndex(int a0) {
		this.buf.writerIndex(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setIndex(int a0, int a1) {
		this.buf.setIndex(a0, a1);
		return this;
	}

	@Override
	public int readableBytes() {
		return this.buf.readableBytes();
	}

	@Override
	public int writableBytes() {
		return this.buf.writableBytes();
	}

	@Override
	public int maxWritableBytes() {
		return this.buf.maxWritableBytes();
	}

	@Override
	public boolean isReadable() {
		return this.buf.isReadable();
	}

	@Override
	public boolean isReadable(int a0) {
		return this.buf.isReadable(a0);
	}

	@Override
	public boolean isWritable() {
		return this.buf.isWritable();
	}

	@Override
	public boolean isWritable(int a0) {
		return this.buf.isWritable(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf clear() {
		this.buf.clear();
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf markReaderIndex() {
		this.buf.markReaderIndex();
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf resetReaderIndex() {
		this.buf.resetReaderIndex();
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf markWriterIndex() {
		this.buf.markWriterIndex();
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf resetWriterIndex() {
		this.buf.resetWriterIndex();
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf discardReadBytes() {
		return this.buf.discardReadBytes();
	}

	@Override
	public io.netty.buffer.ByteBuf discardSomeReadBytes() {
		return this.buf.discardSomeReadBytes();
	}

	@Override
	public io.netty.buffer.ByteBuf ensureWritable(int a0) {
		this.buf.ensureWritable(a0);
		return this;
	}

	@Override
	public int ensureWritable(int a0, boolean a1) {
		return this.buf.ensureWritable(a0, a1);
	}

	@Override
	public boolean getBoolean(int a0) {
		return this.buf.getBoolean(a0);
	}

	@Override
	public byte getByte(int a0) {
		return this.buf.getByte(a0);
	}

	@Override
	public short getUnsignedByte(int a0) {
		return this.buf.getUnsignedByte(a0);
	}

	@Override
	public short getShort(int a0) {
		return this.buf.getShort(a0);
	}

	@Override
	public short getShortLE(int a0) {
		return this.buf.getShortLE(a0);
	}

	@Override
	public int getUnsignedShort(int a0) {
		return this.buf.getUnsignedShort(a0);
	}

	@Override
	public int getUnsignedShortLE(int a0) {
		return this.buf.getUnsignedShortLE(a0);
	}

	@Override
	public int getMedium(int a0) {
		return this.buf.getMedium(a0);
	}

	@Override
	public int getMediumLE(int a0) {
		return this.buf.getMediumLE(a0);
	}

	@Override
	public int getUnsignedMedium(int a0) {
		return this.buf.getUnsignedMedium(a0);
	}

	@Override
	public int getUnsignedMediumLE(int a0) {
		return this.buf.getUnsignedMediumLE(a0);
	}

	@Override
	public int getInt(int a0) {
		return this.buf.getInt(a0);
	}

	@Override
	public int getIntLE(int a0) {
		return this.buf.getIntLE(a0);
	}

	@Override
	public long getUnsignedInt(int a0) {
		return this.buf.getUnsignedInt(a0);
	}

	@Override
	public long getUnsignedIntLE(int a0) {
		return this.buf.getUnsignedIntLE(a0);
	}

	@Override
	public long getLong(int a0) {
		return this.buf.getLong(a0);
	}

	@Override
	public long getLongLE(int a0) {
		return this.buf.getLongLE(a0);
	}

	@Override
	public char getChar(int a0) {
		return this.buf.getChar(a0);
	}

	@Override
	public float getFloat(int a0) {
		return this.buf.getFloat(a0);
	}

	@Override
	public double getDouble(int a0) {
		return this.buf.getDouble(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, io.netty.buffer.ByteBuf a1) {
		this.buf.getBytes(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, io.netty.buffer.ByteBuf a1, int a2) {
		this.buf.getBytes(a0, a1, a2);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, io.netty.buffer.ByteBuf a1, int a2, int a3) {
		this.buf.getBytes(a0, a1, a2, a3);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, byte[] a1) {
		this.buf.getBytes(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) {
		this.buf.getBytes(a0, a1, a2, a3);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, java.nio.ByteBuffer a1) {
		this.buf.getBytes(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf getBytes(int a0, java.io.OutputStream a1, int a2) throws java.io.IOException {
		this.buf.getBytes(a0, a1, a2);
		return this;
	}

	@Override
	public int getBytes(int a0, java.nio.channels.GatheringByteChannel a1, int a2) throws java.io.IOException {
		return this.buf.getBytes(a0, a1, a2);
	}

	@Override
	public int getBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException {
		return this.buf.getBytes(a0, a1, a2, a3);
	}

	@Override
	public java.lang.CharSequence getCharSequence(int a0, int a1, java.nio.charset.Charset a2) {
		return this.buf.getCharSequence(a0, a1, a2);
	}

	@Override
	public io.netty.buffer.ByteBuf setBoolean(int a0, boolean a1) {
		this.buf.setBoolean(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setByte(int a0, int a1) {
		this.buf.setByte(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setShort(int a0, int a1) {
		this.buf.setShort(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setShortLE(int a0, int a1) {
		this.buf.setShortLE(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setMedium(int a0, int a1) {
		this.buf.setMedium(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setMediumLE(int a0, int a1) {
		this.buf.setMediumLE(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setInt(int a0, int a1) {
		this.buf.setInt(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setIntLE(int a0, int a1) {
		this.buf.setIntLE(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setLong(int a0, long a1) {
		this.buf.setLong(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setLongLE(int a0, long a1) {
		this.buf.setLongLE(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setChar(int a0, int a1) {
		this.buf.setChar(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setFloat(int a0, float a1) {
		this.buf.setFloat(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setDouble(int a0, double a1) {
		this.buf.setDouble(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setBytes(int a0, io.netty.buffer.ByteBuf a1) {
		this.buf.setBytes(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setBytes(int a0, io.netty.buffer.ByteBuf a1, int a2) {
		this.buf.setBytes(a0, a1, a2);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setBytes(int a0, io.netty.buffer.ByteBuf a1, int a2, int a3) {
		this.buf.setBytes(a0, a1, a2, a3);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setBytes(int a0, byte[] a1) {
		this.buf.setBytes(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) {
		this.buf.setBytes(a0, a1, a2, a3);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf setBytes(int a0, java.nio.ByteBuffer a1) {
		this.buf.setBytes(a0, a1);
		return this;
	}

	@Override
	public int setBytes(int a0, java.io.InputStream a1, int a2) throws java.io.IOException {
		return this.buf.setBytes(a0, a1, a2);
	}

	@Override
	public int setBytes(int a0, java.nio.channels.ScatteringByteChannel a1, int a2) throws java.io.IOException {
		return this.buf.setBytes(a0, a1, a2);
	}

	@Override
	public int setBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException {
		return this.buf.setBytes(a0, a1, a2, a3);
	}

	@Override
	public io.netty.buffer.ByteBuf setZero(int a0, int a1) {
		this.buf.setZero(a0, a1);
		return this;
	}

	@Override
	public int setCharSequence(int a0, java.lang.CharSequence a1, java.nio.charset.Charset a2) {
		return this.buf.setCharSequence(a0, a1, a2);
	}

	@Override
	public boolean readBoolean() {
		return this.buf.readBoolean();
	}

	@Override
	public byte readByte() {
		return this.buf.readByte();
	}

	@Override
	public short readUnsignedByte() {
		return this.buf.readUnsignedByte();
	}

	@Override
	public short readShort() {
		return this.buf.readShort();
	}

	@Override
	public short readShortLE() {
		return this.buf.readShortLE();
	}

	@Override
	public int readUnsignedShort() {
		return this.buf.readUnsignedShort();
	}

	@Override
	public int readUnsignedShortLE() {
		return this.buf.readUnsignedShortLE();
	}

	@Override
	public int readMedium() {
		return this.buf.readMedium();
	}

	@Override
	public int readMediumLE() {
		return this.buf.readMediumLE();
	}

	@Override
	public int readUnsignedMedium() {
		return this.buf.readUnsignedMedium();
	}

	@Override
	public int readUnsignedMediumLE() {
		return this.buf.readUnsignedMediumLE();
	}

	@Override
	public int readInt() {
		return this.buf.readInt();
	}

	@Override
	public int readIntLE() {
		return this.buf.readIntLE();
	}

	@Override
	public long readUnsignedInt() {
		return this.buf.readUnsignedInt();
	}

	@Override
	public long readUnsignedIntLE() {
		return this.buf.readUnsignedIntLE();
	}

	@Override
	public long readLong() {
		return this.buf.readLong();
	}

	@Override
	public long readLongLE() {
		return this.buf.readLongLE();
	}

	@Override
	public char readChar() {
		return this.buf.readChar();
	}

	@Override
	public float readFloat() {
		return this.buf.readFloat();
	}

	@Override
	public double readDouble() {
		return this.buf.readDouble();
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(int a0) {
		return this.buf.readBytes(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf readSlice(int a0) {
		return this.buf.readSlice(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf readRetainedSlice(int a0) {
		return this.buf.readRetainedSlice(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf a0) {
		return this.buf.readBytes(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf a0, int a1) {
		return this.buf.readBytes(a0, a1);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(io.netty.buffer.ByteBuf a0, int a1, int a2) {
		return this.buf.readBytes(a0, a1, a2);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(byte[] a0) {
		return this.buf.readBytes(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(byte[] a0, int a1, int a2) {
		return this.buf.readBytes(a0, a1, a2);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(java.nio.ByteBuffer a0) {
		return this.buf.readBytes(a0);
	}

	@Override
	public io.netty.buffer.ByteBuf readBytes(java.io.OutputStream a0, int a1) throws java.io.IOException {
		return this.buf.readBytes(a0, a1);
	}

	@Override
	public int readBytes(java.nio.channels.GatheringByteChannel a0, int a1) throws java.io.IOException {
		return this.buf.readBytes(a0, a1);
	}

	@Override
	public java.lang.CharSequence readCharSequence(int a0, java.nio.charset.Charset a1) {
		return this.buf.readCharSequence(a0, a1);
	}

	@Override
	public int readBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException {
		return this.buf.readBytes(a0, a1, a2);
	}

	@Override
	public io.netty.buffer.ByteBuf skipBytes(int a0) {
		this.buf.skipBytes(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBoolean(boolean a0) {
		this.buf.writeBoolean(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeByte(int a0) {
		this.buf.writeByte(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeShort(int a0) {
		this.buf.writeShort(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeShortLE(int a0) {
		this.buf.writeShortLE(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeMedium(int a0) {
		this.buf.writeMedium(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeMediumLE(int a0) {
		this.buf.writeMediumLE(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeInt(int a0) {
		this.buf.writeInt(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeIntLE(int a0) {
		this.buf.writeIntLE(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeLong(long a0) {
		this.buf.writeLong(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeLongLE(long a0) {
		this.buf.writeLongLE(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeChar(int a0) {
		this.buf.writeChar(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeFloat(float a0) {
		this.buf.writeFloat(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeDouble(double a0) {
		this.buf.writeDouble(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf a0) {
		this.buf.writeBytes(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf a0, int a1) {
		this.buf.writeBytes(a0, a1);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBytes(io.netty.buffer.ByteBuf a0, int a1, int a2) {
		this.buf.writeBytes(a0, a1, a2);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBytes(byte[] a0) {
		this.buf.writeBytes(a0);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBytes(byte[] a0, int a1, int a2) {
		this.buf.writeBytes(a0, a1, a2);
		return this;
	}

	@Override
	public io.netty.buffer.ByteBuf writeBytes(java.nio.ByteBuffer a0) {
		this.buf.writeBytes(a0);
		return this;
	}

	@Override
	public int writeBytes(java.io.InputStream a0, int a1) throws java.io.IOException {
		return this.buf.writeBytes(a0, a1);
	}

	@Override
	public int writeBytes(java.nio.channels.ScatteringByteChannel a0, int a1) throws java.io.IOException {
		return this.buf.writeBytes(a0, a1);
	}

	@Override
	public int writeBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException {
		return this.buf.writeBytes(a0, a1, a2);
	}

	@Override
	public io.netty.buffer.ByteBuf writeZero(int a0) {
		this.buf.writeZero(a0);
		return this;
	}

	@Override
	public int writeCharSequence(java.lang.CharSequence a0, java.nio.charset.Charset a1) {
		return this.buf.writeCharSequence(a0, a1);
	}

	@Override
	public int indexOf(int a0, int a1, byte a2) {
		return this.buf.indexOf(a0, a1, a2);
	}

	@Override
	public int bytesBefore(byte a0) {
		return this.buf.bytesBefore(a0);
	}

	@Override
	public int bytesBefore(int a0, byte a1) {
		return this.buf.bytesBefore(a0, a1);
	}

	@Override
	public int bytesBefore(int a0, int a1, byte a2) {
		return this.buf.bytesBefore(a0, a1, a2);
	}

	@Override
	public int forEachByte(io.netty.util.ByteProcessor a0) {
		return this.buf.forEachByte(a0);
	}

	@Override
	public int forEachByte(int a0, int a1, io.netty.util.ByteProcessor a2) {
		return this.buf.forEachByte(a0, a1, a2);
	}

	@Override
	public int forEachByteDesc(io.netty.util.ByteProcessor a0) {
		return this.buf.forEachByteDesc(a0);
	}

	@Override
	public int forEachByteDesc(int a0, int a1, io.netty.util.ByteProcessor a2) {
		return this.buf.forEachByteDesc(a0, a1, a2);
	}

	@Override
	public io.netty.buffer.ByteBuf copy() {
		return this.buf.copy();
	}

	@Override
	public io.netty.buffer.ByteBuf copy(int a0, int a1) {
		return this.buf.copy(a0, a1);
	}

	@Override
	public io.netty.buffer.ByteBuf slice() {
		return this.buf.slice();
	}

	@Override
	public io.netty.buffer.ByteBuf retainedSlice() {
		return this.buf.retainedSlice();
	}

	@Override
	public io.netty.buffer.ByteBuf slice(int a0, int a1) {
		return this.buf.slice(a0, a1);
	}

	@Override
	public io.netty.buffer.ByteBuf retainedSlice(int a0, int a1) {
		return this.buf.retainedSlice(a0, a1);
	}

	@Override
	public io.netty.buffer.ByteBuf duplicate() {
		return this.buf.duplicate();
	}

	@Override
	public io.netty.buffer.ByteBuf retainedDuplicate() {
		return this.buf.retainedDuplicate();
	}

	@Override
	public int nioBufferCount() {
		return this.buf.nioBufferCount();
	}

	@Override
	public java.nio.ByteBuffer nioBuffer() {
		return this.buf.nioBuffer();
	}

	@Override
	public java.nio.ByteBuffer nioBuffer(int a0, int a1) {
		return this.buf.nioBuffer(a0, a1);
	}

	@Override
	public java.nio.ByteBuffer internalNioBuffer(int a0, int a1) {
		return this.buf.internalNioBuffer(a0, a1);
	}

	@Override
	public java.nio.ByteBuffer[] nioBuffers() {
		return this.buf.nioBuffers();
	}

	@Override
	public java.nio.ByteBuffer[] nioBuffers(int a0, int a1) {
		return this.buf.nioBuffers(a0, a1);
	}

	@Override
	public boolean hasArray() {
		return this.buf.hasArray();
	}

	@Override
	public byte[] array() {
		return this.buf.array();
	}

	@Override
	public int arrayOffset() {
		return this.buf.arrayOffset();
	}

	@Override
	public boolean hasMemoryAddress() {
		return this.buf.hasMemoryAddress();
	}

	@Override
	public long memoryAddress() {
		return this.buf.memoryAddress();
	}

	@Override
	public java.lang.String toString(java.nio.charset.Charset a0) {
		return this.buf.toString(a0);
	}

	@Override
	public java.lang.String toString(int a0, int a1, java.nio.charset.Charset a2) {
		return this.buf.toString(a0, a1, a2);
	}

	@Override
	public int hashCode() {
		return this.buf.hashCode();
	}

	@Override
	public boolean equals(java.lang.Object a0) {
		return this.buf.equals(a0);
	}

	@Override
	public int compareTo(io.netty.buffer.ByteBuf a0) {
		return this.buf.compareTo(a0);
	}

	@Override
	public java.lang.String toString() {
		return this.buf.toString();
	}

}
