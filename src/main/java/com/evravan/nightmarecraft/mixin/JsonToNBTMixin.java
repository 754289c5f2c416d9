/*
 * Changes how JsonToNBT reads a single value. field_197663_n is the brigadier StringReader holding
 * the cursor, and func_193596_c turns the token text into an INBT.
 */
package com.evravan.nightmarecraft.mixin;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.nbt.INBT;
import net.minecraft.nbt.JsonToNBT;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(JsonToNBT.class)
public abstract class JsonToNBTMixin {

    @Shadow @Final public static SimpleCommandExceptionType field_197659_c;
    @Shadow @Final private StringReader field_197663_n;

    @Shadow protected abstract INBT func_193596_c(String input);

    /**
     * Replaces readTypedValue entirely: it reads one quoted or unquoted token and passes it to
     * func_193596_c either way; only an empty unquoted token is an error.
     */
    @Inject(method = "readTypedValue", at = @At("HEAD"), cancellable = true)
    private void onReadTypedValue(CallbackInfoReturnable<INBT> ci) throws CommandSyntaxException {
        this.field_197663_n.skipWhitespace();
        // The position is saved after whitespace so that an error can point at the start of the
        // token.
        int i = this.field_197663_n.getCursor();
        String s = "";
        if (StringReader.isQuotedStringStart(this.field_197663_n.peek())) {
            // A malformed quoted string makes readQuotedString throw CommandSyntaxException, which
            // leaves through the declared throws.
            ci.setReturnValue(this.func_193596_c(this.field_197663_n.readQuotedString()));
            return;
        } else {
            s = this.field_197663_n.readUnquotedString();
        }

        // The token is empty when the next character can't begin an unquoted string, such as a
        // comma or a closing bracket.
        if (s.isEmpty()) {
            // Rewinding before building the exception places the error context at the token's
            // start.
            this.field_197663_n.setCursor(i);
            throw field_197659_c.createWithContext(this.field_197663_n);
        } else {
            ci.setReturnValue(this.func_193596_c(s));
        }
    }

}
