/*
 * Gson adapters that turn CompoundNBT and ItemStack into JSON and back by way of NBT's text form.
 * The serializers write the NBT as text and parse that text as a JSON object. The deserializers
 * hand the JSON text to JsonToNBT. Any parse failure comes out as a JsonParseException.
 */
package com.evravan.nightmarecraft.util;

import com.evravan.nightmarecraft.NightmareCraft;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mojang.brigadier.StringReader;

import java.lang.reflect.Type;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.JsonToNBT;

public class TypeAdapters {
	/**
	 * Holds only static adapter fields, so it is never instantiated.
	 */
	private TypeAdapters() {}
	
	// :: CompoundNBT
    public static final JsonDeserializer<CompoundNBT> compoundNBTDeserializer = new JsonDeserializer<CompoundNBT>() {
    	@Override
    	public CompoundNBT deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

    		CompoundNBT result = null;
    		try {
    			// The JSON element's text is read as NBT text, so the JSON has to be valid NBT
    			// syntax.
    			result = JsonToNBT.func_180713_a(json.toString());
    		}
			catch (Exception e) {
				// Any failure, including malformed text, is rethrown as JsonParseException
				// carrying the original message.
				throw new JsonParseException(e.getMessage());
			}
			
    		return result;
    	}
    };
    
    public static final JsonSerializer<CompoundNBT> compoundNBTSerializer = new JsonSerializer<CompoundNBT>()	{
    	@Override
    	public JsonElement serialize(CompoundNBT src, Type typeOfSrc, JsonSerializationContext context) {
    		
    		final JsonParser parser = new JsonParser();
    		// getAsJsonObject throws if the parsed text is not a JSON object.
    		return parser.parse(src.toString()).getAsJsonObject();
    	}
    };
    
    // :: ItemStack
    public static final JsonDeserializer<ItemStack> itemDeserializer = new JsonDeserializer<ItemStack>() {
    	@Override
    	public ItemStack deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

    		ItemStack result = ItemStack.field_190927_a;
    		JsonToNBT jtn;
    		
    		try {
    			jtn = new JsonToNBT(new StringReader(json.toString()));
    			result = ItemStack.func_199557_a(jtn.func_193593_f());

    			// The first reader has already been used up, so a fresh one reparses the input
    			// just for the log message; the empty stack is still returned and only a warning
    			// is logged.
    			if (result.func_77973_b() == null || result.func_190926_b()) {
    				jtn = new JsonToNBT(new StringReader(json.toString()));
    				NightmareCraft.LOGGER.warn("Deserialised to an EMPTY item!!! This is probably a JSON error. " +
    						"Item def = {}", jtn.func_193593_f());
    			}
			}
			catch (Exception e) {
				throw new JsonParseException(e.getMessage());
			}

    		return result;
    	}
    };
    
    public static final JsonSerializer<ItemStack> itemSerializer = new JsonSerializer<ItemStack>()	{
    	@Override
    	public JsonElement serialize(ItemStack src, Type typeOfSrc, JsonSerializationContext context) {
    		
    		final CompoundNBT nbt = new CompoundNBT();
    		// The stack is written into an empty compound, and that compound's text form then
    		// becomes the JSON object.
    		src.func_77955_b(nbt);
    		final JsonParser parser = new JsonParser();
    		return parser.parse(nbt.toString()).getAsJsonObject();
    	}
    };
}
