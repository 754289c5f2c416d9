// Stand-in for Mojang authlib: GameProfile (a player's id and name).
package com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	private final UUID id;
	private final String name;

	/**
	 * Authlib throws when the id is null and the name is blank; this stub accepts any pair.
	 */
	public GameProfile(UUID id, String name) {
		this.id = id;
		this.name = name;
	}

	public UUID getId() {
		return this.id;
	}

	public String getName() {
		return this.name;
	}

	public boolean isComplete() {
		return this.id != null && this.name != null && !this.name.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof GameProfile)) return false;
		GameProfile g = (GameProfile) o;
		return (id == null ? g.id == null : id.equals(g.id)) && (name == null ? g.name == null : name.equals(g.name));
	}

	@Override
	public int hashCode() {
		return 31 * (id == null ? 0 : id.hashCode()) + (name == null ? 0 : name.hashCode());
	}

	@Override
	public String toString() {
		return "GameProfile[id=" + id + ",name=" + name + "]";
	}
}
