// Stand-in for Mojang's authlib: GameProfile (skeleton: members added as the mod needs them).
package com.mojang.authlib;

public class GameProfile {
}
