/*
 * Keeps mission state for solo, light and group missions in maps and converts it to and from a
 * nested compound with three top-level sections. Solo and light state is keyed by player UUID and
 * then by mission name, while group state is keyed by mission name alone. Mission code reports
 * changes through saveMissionProgress, setFinished, onMissionStart and the stage setters. Static
 * queries reach the stored state through get(), which passes this constructor and DATA_NAME to a
 * call on ServerHelper.overworld. Start times follow one convention: a value of zero or more is
 * the game time of the last start, and a negative value is elapsed ticks loaded from the file,
 * which the first off-cooldown check turns back into a start time.
 */
package com.evravan.nightmarecraft.missions.data;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.FakePlayer;

/**
 * <p>
 * Stores the {@link Mission}'s state and data in the save files.
 * </p>
 */
public class MissionSavedData extends WorldSavedData {
	// Store solo, light and group missions progress, stage name, finished status and last start time
	private final Map<UUID, Map<String, Integer>> soloMissionProgressByUUID = new HashMap<>();
	/**
	 * Stage names by player and mission. setSoloMissionStage also derives progress from the name
	 * when the name is in the mission's stage list.
	 */
	private final Map<UUID, Map<String, String>> soloMissionStageByUUID = new HashMap<>();
	/**
	 * Holds one active solo mission name per player. Finishing either a solo or a light mission
	 * removes it.
	 */
	private final Map<UUID, String> activeSoloMissionNameByUUID = new HashMap<>();
	/**
	 * Finished solo missions per player. Finishing through setSoloMissionFinished removes the
	 * mission's progress and stage, so afterwards the mission is known only from this set.
	 */
	private final Map<UUID, Set<String>> finishedSoloMissionsByUUID = new HashMap<>();
	/**
	 * Finished light missions per player. Light missions keep no progress or stage, only this
	 * flag, a start time and data.
	 */
	private final Map<UUID, Set<String>> finishedLightMissionsByUUID = new HashMap<>();
	/**
	 * Group progress by mission name; the getters return -1 when it is absent. In the file, a
	 * value above 9000 means finished and goes to finishedGroupMissions instead.
	 */
	private final Map<String, Integer> groupMissionProgressByMissionName = new HashMap<>();
	private final Map<String, String> groupMissionStageByMissionName = new HashMap<>();
	/**
	 * Players who took part in each group mission. saveMissionProgress adds to this set rather
	 * than replacing it, and finishing or clearing the mission drops the entry.
	 */
	private final Map<String, Set<UUID>> groupMissionPlayerUUIDsByMissionName = new HashMap<>();
	private final Set<String> finishedGroupMissions = new HashSet<>();

	/**
	 * Free-form data for each mission. The getters create an empty compound on first access and
	 * return the stored instance, so callers change the saved data by editing what they get back.
	 */
	private final Map<UUID, Map<String, CompoundNBT>> soloMissionsData = new HashMap<>();
	private final Map<UUID, Map<String, CompoundNBT>> lightMissionsData = new HashMap<>();
	private final Map<String, CompoundNBT> groupMissionsData = new HashMap<>();

	/**
	 * Last start time per player and mission. Zero or more is an absolute game time; a negative
	 * value is elapsed ticks from the file and is converted on the next off-cooldown check.
	 */
	private final Map<UUID, Map<String, Long>> playerSoloMissionStartTime = new HashMap<>();
	private final Map<UUID, Map<String, Long>> playerLightMissionStartTime = new HashMap<>();
	private final Map<String, Long> groupMissionStartTime = new HashMap<>();

	/**
	 * Passed to the superclass and, together with the constructor, to the call in get(). The
	 * public constants below are the keys of the saved compound.
	 */
	private static final String DATA_NAME = "nightmarecraft_MissionsData";
	public static final String SOLO_MISSIONS = "soloMissions";
	public static final String ACTIVE_MISSION = "active_mission";
	public static final String LIGHT_MISSIONS = "lightMissions";
	public static final String FINISHED = "finished";
	public static final String GROUP_MISSIONS = "groupMissions";
	public static final String MISSIONS = "missions";
	public static final String PROGRESS = "progress";
	public static final String STAGE = "stage";
	/**
	 * Elapsed ticks are written instead of an absolute start time, and loading negates them to
	 * mark them as relative.
	 */
	public static final String TICKS_SINCE_LAST_START = "ticks_since_last_start";
	public static final String PLAYERS = "players";
	public static final String DATA = "data";

	public MissionSavedData() {
		super(DATA_NAME);
	}

	/**
	 * Clears progress, stages, finished sets, player sets and data for every mission. The three
	 * start-time maps are kept, so cooldowns survive the wipe.
	 */
	public void wipeAllMissionsProgress() {
		activeSoloMissionNameByUUID.clear();
		soloMissionProgressByUUID.clear();
		soloMissionStageByUUID.clear();
		finishedSoloMissionsByUUID.clear();
		finishedLightMissionsByUUID.clear();
		groupMissionProgressByMissionName.clear();
		groupMissionStageByMissionName.clear();
		groupMissionPlayerUUIDsByMissionName.clear();
		finishedGroupMissions.clear();
		soloMissionsData.clear();
		lightMissionsData.clear();
		groupMissionsData.clear();
		this.func_76186_a(true);
	}

	/**
	 * Wipes one player's solo and light missions. Group missions are shared, so they stay, and
	 * start times stay as in the full wipe.
	 */
	public void wipePlayerMissionsProgress(UUID playerUUID) {
		activeSoloMissionNameByUUID.remove(playerUUID);
		soloMissionProgressByUUID.remove(playerUUID);
		soloMissionStageByUUID.remove(playerUUID);
		finishedSoloMissionsByUUID.remove(playerUUID);
		finishedLightMissionsByUUID.remove(playerUUID);
		soloMissionsData.remove(playerUUID);
		lightMissionsData.remove(playerUUID);
		this.func_76186_a(true);
	}

	@Override
	public void func_76184_a(CompoundNBT nbt) {
		// Reads the three sections and adds their contents to the maps; the maps are not cleared
		// first.
		CompoundNBT soloMissionsNBT = nbt.func_74775_l(SOLO_MISSIONS);
		CompoundNBT lightMissionsNBT = nbt.func_74775_l(LIGHT_MISSIONS);
		CompoundNBT groupMissionsNBT = nbt.func_74775_l(GROUP_MISSIONS);
		// UUID.fromString throws on a key that is not a UUID, and this loop, unlike the light loop
		// below, has no catch.
		for (String uuidKey : soloMissionsNBT.func_150296_c()) {
			UUID playerUUID = UUID.fromString(uuidKey);
			CompoundNBT playerSoloMissionsNBT = soloMissionsNBT.func_74775_l(uuidKey);
			if (playerSoloMissionsNBT.func_186856_d() == 0) {
				break;
			}
			// This key is optional, and a player without it gets no active mission entry.
			if (playerSoloMissionsNBT.func_74764_b(ACTIVE_MISSION)) {
				activeSoloMissionNameByUUID.put(playerUUID, playerSoloMissionsNBT.func_74779_i(ACTIVE_MISSION));
			}
			CompoundNBT missionsNBT = playerSoloMissionsNBT.func_74775_l(MISSIONS);
			// The anonymous HashMap's initializer fills this player's progress map. The same pass
			// also fills the player's start times, finished set, stages and data.
			soloMissionProgressByUUID.put(playerUUID, new HashMap<String, Integer>() {{
				for (String missionName : missionsNBT.func_150296_c()) {
					CompoundNBT missionNBT = missionsNBT.func_74775_l(missionName);
					if (missionNBT.func_74764_b(TICKS_SINCE_LAST_START)) {
						// Elapsed ticks are stored negated. Example: a file value of 200 becomes
						// -200, which isSoloMissionOffCooldown later turns into the current game
						// time minus 200.
						playerSoloMissionStartTime.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName, -missionNBT.func_74763_f(TICKS_SINCE_LAST_START));
					}
					int progress = missionNBT.func_74762_e(PROGRESS);
					// Progress above 9000 marks a finished mission, the same threshold the group
					// section uses with its 9001. Such a mission gets no progress entry.
					if (progress > 9000) {
						finishedSoloMissionsByUUID.computeIfAbsent(playerUUID, key -> new HashSet<>()).add(missionName);
					} else {
						put(missionName, progress);
					}
					// An empty stage string is ignored. The stage FINISHED marks the mission as
					// finished, which is how the solo save records finished missions.
					String stage = missionNBT.func_74779_i(STAGE);
					if (stage.length() > 0) {
						if (stage.equals(FINISHED))
							finishedSoloMissionsByUUID.computeIfAbsent(playerUUID, key -> new HashSet<>()).add(missionName);
						else
							soloMissionStageByUUID.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName, stage);
					}
					// Stored for every listed mission, whether or not the file has a DATA entry
					// for it.
					soloMissionsData.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName, missionNBT.func_74775_l(DATA));
				}
			}});
		}
		for (String uuidKey : lightMissionsNBT.func_150296_c()) {
			// Any failure for one player, including a key that is not a UUID, prints the trace and
			// skips the rest of that player's missions only.
			try {
				UUID playerUUID = UUID.fromString(uuidKey);
				CompoundNBT missionsNBT = lightMissionsNBT.func_74775_l(uuidKey);
				for (String missionName : missionsNBT.func_150296_c()) {
					CompoundNBT missionNBT = missionsNBT.func_74775_l(missionName);
					if (missionNBT.func_74764_b(TICKS_SINCE_LAST_START)) {
						playerLightMissionStartTime.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName, -missionNBT.func_74763_f(TICKS_SINCE_LAST_START));
					}
					// Here FINISHED is a boolean key, unlike the solo section, where it is a stage
					// string.
					if (missionNBT.func_74764_b(FINISHED) && missionNBT.func_74767_n(FINISHED)) {
						finishedLightMissionsByUUID.computeIfAbsent(playerUUID, key -> new HashSet<>()).add(missionName);
					}
					// Loaded only when present. For other missions, getLightMissionData creates a
					// fresh compound later.
					if (missionNBT.func_74764_b(DATA)) {
						lightMissionsData.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName,
								missionNBT.func_74775_l(DATA));
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
		// Each group mission's progress, stage, data and player list come from that mission's own
		// compound.
		for (String missionName : groupMissionsNBT.func_150296_c()) {
			CompoundNBT missionNBT = groupMissionsNBT.func_74775_l(missionName);
			if (missionNBT.func_74764_b(TICKS_SINCE_LAST_START)) {
				groupMissionStartTime.put(missionName, -missionNBT.func_74763_f(TICKS_SINCE_LAST_START));
			}
			CompoundNBT playerUUIDsNBT = missionNBT.func_74775_l(PLAYERS);
			// The stage is set only when the key exists; progress then decides whether the mission
			// is finished, using the same threshold as solo.
			if (missionNBT.func_74764_b(STAGE)) {
				groupMissionStageByMissionName.put(missionName, missionNBT.func_74779_i(STAGE));
			}
			int progress = missionNBT.func_74762_e(PROGRESS);
			if (progress > 9000) {
				finishedGroupMissions.add(missionName);
			} else {
				groupMissionProgressByMissionName.put(missionName, progress);
			}
			groupMissionsData.put(missionName, missionNBT.func_74775_l(DATA));
			Set<UUID> playersUUIDs = new HashSet<>();
			// The save writes players under numbered keys. On load the key names carry no meaning,
			// and each key yields one UUID.
			for (String i : playerUUIDsNBT.func_150296_c()) {
				UUID uuid = playerUUIDsNBT.func_186857_a(i);
				playersUUIDs.add(uuid);
			}
			groupMissionPlayerUUIDsByMissionName.put(missionName, playersUUIDs);
		}
		this.func_76186_a(false);
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT compound) {
		// Solo section: one compound per player, holding the optional active mission and a
		// MISSIONS compound keyed by mission name.
		compound.func_218657_a(SOLO_MISSIONS, new CompoundNBT() {{
			// Players are taken from the progress, stage and finished maps. A player known only
			// from the active-mission map or the data map gets no entry.
			Set<UUID> playerUUIDs = new HashSet<UUID>() {{
				addAll(soloMissionProgressByUUID.keySet());
				addAll(soloMissionStageByUUID.keySet());
				addAll(finishedSoloMissionsByUUID.keySet());
			}};
			for (UUID playerUUID : playerUUIDs) {
				CompoundNBT missionsNBT = new CompoundNBT() {{
					if (activeSoloMissionNameByUUID.containsKey(playerUUID)) {
						func_74778_a(ACTIVE_MISSION, activeSoloMissionNameByUUID.get(playerUUID));
					}
					func_218657_a(MISSIONS, new CompoundNBT() {{
						// Only missions that have a stage or are in the finished set are written.
						// A finished mission's stage is overridden with FINISHED, so loading puts
						// it back into the finished set.
						Map<String, String> missionsStage = new HashMap<String, String>() {{
							putAll(soloMissionStageByUUID.getOrDefault(playerUUID, Collections.emptyMap()));
							for (String finishedMissionName : finishedSoloMissionsByUUID.getOrDefault(playerUUID, Collections.emptySet())) {
								put(finishedMissionName, FINISHED);
							}
						}};
						for (Map.Entry<String, String> missionProgress : missionsStage.entrySet()) {
							missionsStage.put(
									missionProgress.getKey(),
									missionProgress.getValue()
							);
							String missionName = missionProgress.getKey();
							func_218657_a(missionName, new CompoundNBT() {{
								// Elapsed ticks are written only when the mission's builder exists
								// and has a positive cooldown.
								MissionBuilder builder = MissionsProvider.getSoloMissionBuilder(missionName);
								if (builder != null) {
									if (builder.getCooldownT() > 0) {
										func_74772_a(TICKS_SINCE_LAST_START, ticksSinceStart(getSoloMissionLastStartTime(playerUUID, missionName)));
									}
								}
								func_74778_a(STAGE, missionProgress.getValue());
								// Missing progress reads as -1 and nothing is written. Progress
								// above 9000 writes the FINISHED stage instead of a number.
								int progress = getPlayerSoloMissionProgress(playerUUID, missionName);
								if (progress >= 0) {
									if (progress > 9000) {
										func_74778_a(STAGE, FINISHED);
									} else {
										func_74768_a(PROGRESS, getPlayerSoloMissionProgress(playerUUID, missionName));
									}
								}
								// Reads through the static getter, which creates and stores an
								// empty compound when none exists.
								CompoundNBT missionData = MissionSavedData.getSoloMissionData(playerUUID, missionName);
								if (missionData.func_186856_d() > 0) {
									func_218657_a(DATA, missionData);
								}
							}});
						}
					}});
				}};
				if (missionsNBT.func_186856_d() > 0) {
					func_218657_a(playerUUID.toString(), missionsNBT);
				}
			}
		}});
		// Light section: players come from the finished and data maps, and each gets one compound
		// per mission named in either map.
		compound.func_218657_a(LIGHT_MISSIONS, Helpers.make(new CompoundNBT(), uuidsNBT -> {
			Set<UUID> uuids = new HashSet<>(finishedLightMissionsByUUID.keySet());
			uuids.addAll(lightMissionsData.keySet());
			for (UUID playerUUID : uuids) {
				Set<String> finishedMissions = finishedLightMissionsByUUID.get(playerUUID);
				Map<String, CompoundNBT> missionsData = lightMissionsData.get(playerUUID);
				uuidsNBT.func_218657_a(playerUUID.toString(),
					Helpers.make(new CompoundNBT(), missionsNBT -> {
						Set<String> missionNames = Helpers.make(new HashSet<>(), missionsNamesSet -> {
							missionsNamesSet.addAll(
									finishedLightMissionsByUUID.getOrDefault(playerUUID, Collections.emptySet())
							);
							missionsNamesSet.addAll(
									lightMissionsData.getOrDefault(playerUUID, Collections.emptyMap()).keySet()
							);
						});
						for (String missionName : missionNames) {
							missionsNBT.func_218657_a(missionName,
								Helpers.make(new CompoundNBT(), missionNBT -> {
									MissionBuilder builder = MissionsProvider.getLightMissionBuilder(missionName);
									if (builder != null) {
										if (builder.getCooldownT() > 0) {
											missionNBT.func_74772_a(TICKS_SINCE_LAST_START,
											                        ticksSinceStart(getLightMissionLastStartTime(playerUUID, missionName)));
										}
									}
									// finishedMissions and missionsData are looked up once per
									// player, before the loop. Either can be null when the player
									// appears in only one of the two maps.
									if (finishedMissions != null && finishedMissions.contains(missionName)) {
										missionNBT.func_74757_a(FINISHED, true);
									}
									if (missionsData != null && missionsData.containsKey(missionName)) {
										missionNBT.func_218657_a(DATA, missionsData.get(missionName));
									}
								})
							);
						}
					})
				);
			}
		}));
		// Group section: one entry for each name returned by
		// MissionsProvider.getGroupMissionsNames(). State held under any other name is not
		// written, so it is gone after a reload.
		compound.func_218657_a(GROUP_MISSIONS, Helpers.make(new CompoundNBT(), missionsNBT -> {
			for (String missionName : MissionsProvider.getGroupMissionsNames()) {
				missionsNBT.func_218657_a(missionName,
					Helpers.make(new CompoundNBT(), missionNBT -> {
						MissionBuilder builder = MissionsProvider.getGroupMissionBuilder(missionName);
						if (builder != null) {
							if (builder.getCooldownT() > 0) {
								missionNBT.func_74772_a(TICKS_SINCE_LAST_START,
								                        ticksSinceStart(getGroupMissionLastStartTime(missionName)));
							}
						}
						if (isGroupMissionFinished(missionName)) {
							// Load treats any progress above 9000 as finished. Example: a finished
							// mission saves 9001 and loads back into finishedGroupMissions with no
							// progress entry.
							missionNBT.func_74768_a(PROGRESS, 9001);
						} else {
							// -1 means no progress and is not written.
							int progress = getGroupMissionProgress(missionName);
							if (progress >= 0) {
								missionNBT.func_74768_a(PROGRESS, progress);
							}
						}
						String stage = getGroupMissionStage(missionName);
						if (stage != null) {
							missionNBT.func_74778_a(STAGE, stage);
						}
						// getGroupMissionData creates an empty compound when none exists, so every
						// listed group mission gets a DATA entry.
						missionNBT.func_218657_a(DATA, getGroupMissionData(missionName));
						missionNBT.func_218657_a(PLAYERS,
							new CompoundNBT() {{
								// Players are written under the keys "0", "1" and so on, in the
								// set's iteration order. Load reads every key back, so the numbers
								// only need to be distinct.
								int i = 0;
								Set playerUUIDs = groupMissionPlayerUUIDsByMissionName.get(missionName);
								if (playerUUIDs != null) {
									for (UUID uuid : (Set<UUID>) playerUUIDs) {
										this.func_186854_a(Integer.toString(i++), uuid);
									}
								}
							}}
						);
					})
				);
			}
		}));
		return compound;
	}

	public static void init() {
	}

	public static MissionSavedData get() {
		// Every static query in this class that reads stored state gets the instance through this
		// call.
		return ServerHelper.overworld.func_217481_x().func_215752_a(MissionSavedData::new, DATA_NAME);
	}

	/**
	 * For a solo mission, the progress written first is replaced by the stage's index when
	 * setSoloMissionStage finds the stage in the list. Example: with stages [intro, fight, boss]
	 * and stage fight, progress becomes 1 whatever getProgress returned. Light missions match
	 * neither branch.
	 */
	public void saveMissionProgress(Mission mission) {
		String missionName = mission.getName();
		if (mission instanceof SoloMission) {
			UUID playerUUID = ((SoloMission) mission).getPlayerUUID();
			activeSoloMissionNameByUUID.put(playerUUID, missionName);
			soloMissionProgressByUUID.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName,
			                                                                                  mission.getProgress());
			setSoloMissionStage(playerUUID, missionName, mission.getStageName());
		} else if (mission instanceof GroupMission) {
			// Merges the current players into any stored set, so players who left the group stay
			// listed until the mission is cleared or finished.
			groupMissionPlayerUUIDsByMissionName.compute(missionName,
			                                             (s, uuids) -> {
				                                             Set<UUID> playerUuids = mission.getPlayers().stream().map(Entity::func_110124_au).collect(
						                                             Collectors.toSet());
				                                             if (uuids == null) {
					                                             return playerUuids;
				                                             } else {
					                                             uuids.addAll(playerUuids);
					                                             return uuids;
				                                             }
			                                             });
			groupMissionProgressByMissionName.put(missionName, mission.getProgress());
			setGroupMissionStage(missionName, mission.getStageName());
		}
		this.func_76186_a(true);
	}

	/**
	 * Light missions match neither branch, so for them only func_76186_a runs.
	 */
	public void clearMissionProgress(Mission mission) {
		if (mission instanceof SoloMission) {
			clearSoloMissionProgress((SoloMission) mission);
		} else if (mission instanceof GroupMission) {
			clearGroupMissionProgress(mission.getName());
		}
		this.func_76186_a(true);
	}

	public void clearSoloMissionProgress(SoloMission mission) {
		clearSoloMissionProgress(mission.getPlayerUUID(), mission.getName());
	}

	/**
	 * Leaves the player's active solo mission alone; only the cooldown, the data and the finished
	 * flag change.
	 */
	public void wipeLightMissionProgress(UUID playerUUID, String missionName) {
		// delete mission cooldown
		clearLightMissionCooldown(playerUUID, missionName);
		// delete custom data
		clearLightMissionData(playerUUID, missionName);
		// set not finished
		setLightMissionFinished(playerUUID, missionName, false);
	}

	/**
	 * The four steps touch separate maps, so their order does not matter. Only the last call,
	 * setSoloMissionFinished, runs func_76186_a.
	 */
	public void wipeSoloMissionProgress(UUID playerUUID, String missionName) {
		// delete mission progress
		clearSoloMissionProgress(playerUUID, missionName);
		// delete mission cooldown
		clearSoloMissionCooldown(playerUUID, missionName);
		// delete custom data
		clearSoloMissionData(playerUUID, missionName);
		// set unfinished
		setSoloMissionFinished(playerUUID, missionName, false);
	}

	/**
	 * For an unknown player, remove runs on the shared empty map, finds nothing, and no map is
	 * created.
	 */
	public void clearSoloMissionProgress(UUID playerUUID, String missionName) {
		soloMissionProgressByUUID.getOrDefault(playerUUID, Collections.emptyMap()).remove(missionName);
		soloMissionStageByUUID.getOrDefault(playerUUID, Collections.emptyMap()).remove(missionName);
	}

	public void clearActiveSoloMission(UUID playerUUID) {
		activeSoloMissionNameByUUID.remove(playerUUID);
	}

	/**
	 * As in the solo case, only the last call runs func_76186_a. That call also repeats the
	 * progress and player removal already done by clearGroupMissionProgress.
	 */
	public void wipeGroupMissionProgress(String missionName) {
		// delete mission progress
		clearGroupMissionProgress(missionName);
		// delete mission cooldown
		clearGroupMissionCooldown(missionName);
		// delete custom data
		clearGroupMissionData(missionName);
		// set unfinished
		setGroupMissionFinished(missionName, false);
	}

	/**
	 * Unlike setGroupMissionFinished, this also drops the stored stage.
	 */
	public void clearGroupMissionProgress(String missionName) {
		groupMissionProgressByMissionName.remove(missionName);
		groupMissionStageByMissionName.remove(missionName);
		groupMissionPlayerUUIDsByMissionName.remove(missionName);
	}

	/**
	 * A finished mission counts as having passed every stage. Otherwise the stage's index must be
	 * below the stored progress. Example: with stages [a, b, c], stage b has index 1; progress 2
	 * passes it, while progress 1 only reaches it. getSoloMissionStageIndex needs a stage list for
	 * the mission.
	 */
	public static boolean wasSoloMissionStagePassed(UUID playerUUID, String missionName, String stage) {
		MissionSavedData data = MissionSavedData.get();
		if (isSoloMissionFinished(playerUUID, missionName)) {
			return true;
		}
		int requiredProgress = getSoloMissionStageIndex(missionName, stage);
		if (requiredProgress == -1) {
			return false;
		}
		int playerProgress = data.soloMissionProgressByUUID.getOrDefault(playerUUID, Collections.emptyMap()).getOrDefault(missionName, -1);
		return requiredProgress < playerProgress;
	}

	/**
	 * A null stage list or an unknown stage gives false. Otherwise the stage's index must be
	 * strictly below the group progress. Missing progress counts as -1 and passes nothing, and
	 * finishing removes progress, so a finished group mission also gives false here.
	 */
	public static boolean wasGroupMissionStagePassed(String missionName, String stage) {
		MissionSavedData data = MissionSavedData.get();
		List<String> stages = MissionsProvider.getSoloMissionStages(missionName);
		return stages != null && stages.contains(stage) && stages.indexOf(stage) < data.groupMissionProgressByMissionName.getOrDefault(missionName, -1);
	}

	/**
	 * Same as wasSoloMissionStagePassed but uses <=, so the stage the player is on counts.
	 * Example: stage b at index 1 with progress 1 gives true.
	 */
	public static boolean wasSoloMissionStageReached(UUID playerUUID, String missionName, String stage) {
		if (isSoloMissionFinished(playerUUID, missionName)) {
			return true;
		}
		int requiredProgress = getSoloMissionStageIndex(missionName, stage);
		if (requiredProgress == -1) {
			return false;
		}
		int playerProgress = getSoloMissionProgress(playerUUID, missionName);
		return requiredProgress <= playerProgress;
	}

	/**
	 * Compares against the stage name derived from the progress index, not against the stored
	 * stage name.
	 */
	public static boolean isCurrentSoloMissionStage(UUID playerUUID, String missionName, String requiredStage) {
		String current = getSoloMissionCurrentStage(playerUUID, missionName);
		if (current == null) {
			return false;
		} else {
			return current.equals(requiredStage);
		}
	}

	@Nullable
	public static String getSoloMissionCurrentStage(UUID playerUUID, String missionName) {
		return getSoloMissionStageName(playerUUID, missionName, getSoloMissionProgress(playerUUID, missionName));
	}

	/**
	 * Same lookup as getPlayerSoloMissionProgress, but on the instance returned by get().
	 */
	public static int getSoloMissionProgress(UUID playerUUID, String missionName) {
		return MissionSavedData.get().soloMissionProgressByUUID.getOrDefault(playerUUID, Collections.emptyMap()).getOrDefault(missionName, -1);
	}

	@Nullable
	public static String getSoloMissionStageName(UUID playerUUID, String missionName, int stageID) {
		if (stageID < 0) {
			return null;
		}
		List<String> stages = MissionsProvider.getSoloMissionStages(missionName);
		if (stages == null) {
			return null;
		}
		if (stages.size() <= stageID) {
			return null;
		}
		return stages.get(stageID);
	}

	/**
	 * Inclusive form of wasGroupMissionStagePassed: the current stage counts as reached.
	 */
	public static boolean wasGroupMissionStageReached(String missionName, String stage) {
		MissionSavedData data = MissionSavedData.get();
		List<String> stages = MissionsProvider.getSoloMissionStages(missionName);
		return stages != null && stages.contains(stage) && stages.indexOf(stage) <= data.groupMissionProgressByMissionName.getOrDefault(missionName, -1);
	}

	/**
	 * Light missions and any other type give -1, the same value as no progress.
	 */
	public int getMissionProgress(Mission mission) {
		if (mission instanceof SoloMission) {
			return getPlayerSoloMissionProgress(((SoloMission) mission).getPlayerUUID(), mission.getName());
		} else if (mission instanceof GroupMission) {
			return getGroupMissionProgress(mission.getName());
		}
		return -1;
	}

	public int getPlayerSoloMissionProgress(UUID playerUUID, String missionName) {
		if (soloMissionProgressByUUID.containsKey(playerUUID))
			return soloMissionProgressByUUID.get(playerUUID).getOrDefault(missionName, -1);
		return -1;
	}

	public boolean isPlayerSoloMissionStarted(UUID playerUUID, String missionName) {
		return getPlayerSoloMissionProgress(playerUUID, missionName) != -1;
	}

	/**
	 * Returns the first mission whose player set contains the UUID, or null if none does. If
	 * several match, which comes first depends on HashMap order.
	 */
	public String getGroupMissionNameFromPlayerUUID(UUID playerUUID) {
		for (Map.Entry<String, Set<UUID>> entry : this.groupMissionPlayerUUIDsByMissionName.entrySet()) {
			if (entry.getValue().contains(playerUUID))
				return entry.getKey();
		}
		return null;
	}

	public int getGroupMissionProgress(String missionName) {
		return this.groupMissionProgressByMissionName.getOrDefault(missionName, -1);
	}

	public String getCurrentSoloMissionName(UUID playerUUID) {
		return activeSoloMissionNameByUUID.get(playerUUID);
	}

	/**
	 * func_76186_a runs after the dispatch, even when the mission had no players to update.
	 */
	public void setFinished(Mission mission, boolean isFinished) {
		if (mission instanceof SoloMission) {
			setSoloMissionFinished((SoloMission) mission, isFinished);
		} else if (mission instanceof LightMission) {
			setLightMissionFinished((LightMission) mission, isFinished);
		} else if (mission instanceof GroupMission) {
			setGroupMissionFinished(mission.getName(), isFinished);
		}
		this.func_76186_a(true);
	}

	/**
	 * Marks the mission for every player that is not a FakePlayer. The light version below does
	 * not skip FakePlayer.
	 */
	public void setSoloMissionFinished(SoloMission mission, boolean isFinished) {
		for (ServerPlayerEntity player : mission.getPlayers()) {
			if (!(player instanceof FakePlayer)) {
				setSoloMissionFinished(player.func_110124_au(), mission.getName(), isFinished);
			}
		}
	}

	/**
	 * The finished set is created even when the flag is being cleared. Finishing also removes the
	 * player's active mission whatever its name, plus this mission's progress and stage.
	 */
	public void setSoloMissionFinished(UUID playerUUID, String missionName, boolean isFinished) {
		Set<String> finishedMissions = finishedSoloMissionsByUUID.computeIfAbsent(playerUUID, k -> new HashSet<>());
		if (isFinished) {
			activeSoloMissionNameByUUID.remove(playerUUID);
			finishedMissions.add(missionName);
			clearSoloMissionProgress(playerUUID, missionName);
		} else {
			finishedMissions.remove(missionName);
		}
		this.func_76186_a(true);
	}

	public void setLightMissionFinished(LightMission mission, boolean isFinished) {
		for (ServerPlayerEntity player : mission.getPlayers()) {
			setLightMissionFinished(player.func_110124_au(), mission.getName(), isFinished);
		}
	}

	/**
	 * Finishing a light mission also clears the player's active solo mission name, whatever it is.
	 */
	public void setLightMissionFinished(UUID playerUUID, String missionName, boolean isFinished) {
		Set<String> missions = finishedLightMissionsByUUID.computeIfAbsent(playerUUID, k -> new HashSet<>());
		if (isFinished) {
			activeSoloMissionNameByUUID.remove(playerUUID);
			missions.add(missionName);
		} else {
			missions.remove(missionName);
		}
		this.func_76186_a(true);
	}

	/**
	 * Progress and players are removed in both cases and the stage is kept, so an unfinished
	 * mission is left with no progress.
	 */
	public void setGroupMissionFinished(String missionName, boolean isFinished) {
		groupMissionProgressByMissionName.remove(missionName);
		groupMissionPlayerUUIDsByMissionName.remove(missionName);
		if (isFinished) {
			finishedGroupMissions.add(missionName);
		} else {
			finishedGroupMissions.remove(missionName);
		}
		this.func_76186_a(true);
	}

	/**
	 * Checks the builder class against solo, then group, then light. A class matching none of them
	 * logs a warning and gives false.
	 */
	public static boolean isMissionFinished(UUID playerUUID, Class<? extends MissionBuilder> builderClass) {
		if (SoloMissionBuilder.class.isAssignableFrom(builderClass)) {
			return isSoloMissionFinished(playerUUID, (Class<? extends SoloMissionBuilder>) builderClass);
		} else if (GroupMissionBuilder.class.isAssignableFrom(builderClass)) {
			return isGroupMissionFinished((Class<? extends GroupMissionBuilder>) builderClass);
		} else if (LightMissionBuilder.class.isAssignableFrom(builderClass))
			return isLightMissionFinished(playerUUID, (Class<? extends LightMissionBuilder>) builderClass);
		else {
			NightmareCraft.LOGGER.warn("Unregistered builder at isMissionFinished");
			return false;
		}
	}

	public static boolean isSoloMissionFinished(UUID playerUUID, Class<? extends SoloMissionBuilder> missionBuilderClass) {
		return isSoloMissionFinished(playerUUID, MissionsProvider.getMissionName(missionBuilderClass));
	}

	public static boolean isSoloMissionFinished(UUID playerUUID, String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.finishedSoloMissionsByUUID.containsKey(playerUUID) && data.finishedSoloMissionsByUUID.get(playerUUID).contains(missionName);
	}

	public static boolean isLightMissionFinished(UUID playerUUID, Class<? extends LightMissionBuilder> missionBuilderClass) {
		return isLightMissionFinished(playerUUID, MissionsProvider.getMissionName(missionBuilderClass));
	}

	public static boolean isLightMissionFinished(UUID playerUUID, String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.finishedLightMissionsByUUID.containsKey(playerUUID) && data.finishedLightMissionsByUUID.get(playerUUID).contains(missionName);
	}

	public static boolean isGroupMissionFinished(Class<? extends GroupMissionBuilder> missionBuilderClass) {
		return isGroupMissionFinished(MissionsProvider.getMissionName(missionBuilderClass));
	}

	public static boolean isGroupMissionFinished(String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.finishedGroupMissions.contains(missionName);
	}

	/**
	 * Returns the stored compound, so changes to it persist. A type matching no branch gets a
	 * fresh compound that is not stored.
	 */
	public static CompoundNBT getMissionData(Mission mission) {
		String missionName = mission.getName();
		if (mission instanceof SoloMission) {
			return getSoloMissionData(((SoloMission) mission).getPlayerUUID(), missionName);
		} else if (mission instanceof GroupMission) {
			return getGroupMissionData(missionName);
		} else if (mission instanceof LightMission)
			return getLightMissionData(((LightMission) mission).getPlayerUUID(), missionName);
		else
			return new CompoundNBT();
	}

	/**
	 * Both levels use computeIfAbsent, so a plain read creates and keeps empty entries.
	 */
	public static CompoundNBT getSoloMissionData(UUID playerUUID, String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.soloMissionsData.computeIfAbsent(playerUUID, key -> new HashMap<>())
		                            .computeIfAbsent(missionName, key -> new CompoundNBT());
	}

	public static CompoundNBT getLightMissionData(UUID playerUUID, String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.lightMissionsData.computeIfAbsent(playerUUID, key -> new HashMap<>())
		                             .computeIfAbsent(missionName, key -> new CompoundNBT());
	}

	public static CompoundNBT getGroupMissionData(String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.groupMissionsData.computeIfAbsent(missionName, key -> new CompoundNBT());
	}

	/**
	 * Light missions and any other type give null.
	 */
	public static String getMissionStage(Mission mission) {
		if (mission instanceof SoloMission) {
			return getSoloMissionStage((SoloMission) mission);
		} else if (mission instanceof GroupMission) {
			return getGroupMissionStage((GroupMission) mission);
		}
		return null;
	}

	public static String getSoloMissionStage(SoloMission mission) {
		return getSoloMissionStage(mission.getPlayerUUID(), mission.getName());
	}

	/**
	 * Reads the stored stage name. It can differ from getSoloMissionCurrentStage when the name was
	 * not in the stage list.
	 */
	public static String getSoloMissionStage(UUID playerUUID, String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.soloMissionStageByUUID.getOrDefault(playerUUID, Collections.emptyMap()).get(missionName);
	}

	public static String getGroupMissionStage(GroupMission mission) {
		return getGroupMissionStage(mission.getName());
	}

	public static String getGroupMissionStage(String missionName) {
		MissionSavedData data = MissionSavedData.get();
		return data.groupMissionStageByMissionName.get(missionName);
	}

	/**
	 * Gives -1 for a stage not in the list. The mission's stage list must not be null.
	 */
	public static int getSoloMissionStageIndex(String missionName, String stage) {
		return MissionsProvider.getSoloMissionStages(missionName).indexOf(stage);
	}

	/**
	 * The name is stored even when it is not in the stage list, but progress changes only when it
	 * is. Example: with stages [intro, fight], stage fight sets progress 1, while an unknown name
	 * leaves progress as it was.
	 */
	public void setSoloMissionStage(UUID playerUUID, String missionName, String stage) {
		soloMissionStageByUUID.computeIfAbsent(playerUUID, key -> new HashMap<>())
		                      .put(missionName, stage);
		int stageIndex = MissionSavedData.getSoloMissionStageIndex(missionName, stage);
		if (stageIndex != -1) {
			soloMissionProgressByUUID.computeIfAbsent(playerUUID, key -> new HashMap<>()).put(missionName,
			                                                                                  stageIndex);
		}
		this.func_76186_a(true);
	}

	public void setGroupMissionStage(String missionName, String stage) {
		groupMissionStageByMissionName.put(missionName, stage);
		this.func_76186_a(true);
	}

	/**
	 * Gives 0 when nothing is stored, which ticksSinceStart and the cooldown checks treat as a
	 * start at game time 0.
	 */
	public long getSoloMissionLastStartTime(UUID playerUUID, String missionName) {
		return this.playerSoloMissionStartTime.getOrDefault(playerUUID, Collections.emptyMap())
		                                      .getOrDefault(missionName, 0L);
	}

	/**
	 * Has the same effect as clearSoloMissionCooldown.
	 */
	public void resetSoloMissionLastStartTime(UUID playerUUID, String missionName) {
		this.playerSoloMissionStartTime.getOrDefault(playerUUID, Collections.emptyMap()).remove(missionName);
	}

	public long getLightMissionLastStartTime(UUID playerUUID, String missionName) {
		return this.playerLightMissionStartTime.getOrDefault(playerUUID, Collections.emptyMap())
		                                       .getOrDefault(missionName, 0L);
	}

	public void resetLightMissionLastStartTime(UUID playerUUID, String missionName) {
		this.playerLightMissionStartTime.getOrDefault(playerUUID, Collections.emptyMap()).remove(missionName);
	}

	public long getGroupMissionLastStartTime(String missionName) {
		return groupMissionStartTime.getOrDefault(missionName, 0L);
	}

	/**
	 * A negative value is already elapsed ticks and is negated back; otherwise elapsed ticks are
	 * now minus the start. Example: a start at 4800 with game time 5000 gives 200, and a loaded
	 * -200 also gives 200.
	 */
	private static long ticksSinceStart(long lastStartTime) {
		return lastStartTime < 0 ? -lastStartTime : ServerHelper.getGameTime() - lastStartTime;
	}

	public void resetGroupMissionLastStartTime(String missionName) {
		groupMissionStartTime.remove(missionName);
	}

	/**
	 * Clears only start times; progress and finished flags stay.
	 */
	public void clearCooldowns() {
		clearSoloMissionsCooldowns();
		clearGroupMissionsCooldowns();
		clearLightMissionsCooldowns();
	}

	public void clearSoloMissionsCooldowns() {
		playerSoloMissionStartTime.clear();
	}

	public void clearGroupMissionsCooldowns() {
		groupMissionStartTime.clear();
	}

	public void clearLightMissionsCooldowns() {
		playerLightMissionStartTime.clear();
	}

	/**
	 * Records the current game time as the start. For solo and light missions the UUID comes from
	 * getPlayer() rather than getPlayerUUID.
	 */
	public void onMissionStart(Mission mission) {
		if (mission instanceof SoloMission) {
			this.playerSoloMissionStartTime.computeIfAbsent(((SoloMission) mission).getPlayer().func_110124_au(),
			                                                k -> new HashMap<>()).put(mission.getName(),
			                                                                          ServerHelper.getGameTime());
		} else if (mission instanceof LightMission) {
			this.playerLightMissionStartTime.computeIfAbsent(((LightMission) mission).getPlayer().func_110124_au(),
			                                                 k -> new HashMap<>()).put(mission.getName(),
			                                                                           ServerHelper.getGameTime());
		} else if (mission instanceof GroupMission) {
			this.groupMissionStartTime.put(mission.getName(), ServerHelper.getGameTime());
		}
		this.func_76186_a(true);
	}

	/**
	 * A builder of any other type gives false.
	 */
	public boolean isMissionOffCooldown(UUID playerUUID, MissionBuilder builder) {
		if (builder instanceof SoloMissionBuilder) {
			return isSoloMissionOffCooldown(playerUUID, (SoloMissionBuilder) builder);
		} else if (builder instanceof LightMissionBuilder) {
			return isLightMissionOffCooldown(playerUUID, (LightMissionBuilder) builder);
		} else if (builder instanceof GroupMissionBuilder) {
			return isGroupMissionOffCooldown((GroupMissionBuilder) builder);
		}
		return false;
	}

	/**
	 * A negative start time is elapsed ticks from the file. Adding it to now gives an absolute
	 * time, which is stored back. Example: stored -200 at game time 5000 gives 4800, elapsed 200, which is off cooldown
	 * for a cooldown of 100. A non-positive cooldown always returns false.
	 */
	public boolean isSoloMissionOffCooldown(UUID playerUUID,
	                                        SoloMissionBuilder builder) {
		long gameTime = ServerHelper.getGameTime();
		long lastStartTime = getSoloMissionLastStartTime(playerUUID, builder.getName());
		if (lastStartTime < 0) {
			lastStartTime = gameTime + lastStartTime;
			// get(playerUUID) finds a map here, because the negative value was read from it.
			playerSoloMissionStartTime.get(playerUUID).put(builder.getName(), lastStartTime);
		}
		return builder.getCooldownT() > 0 && gameTime - lastStartTime > builder.getCooldownT();
	}

	/**
	 * Follows the same rules as the solo check above, using the light start-time map.
	 */
	public boolean isLightMissionOffCooldown(UUID playerUUID,
	                                         LightMissionBuilder builder) {
		long gameTime = ServerHelper.getGameTime();
		long lastStartTime = getLightMissionLastStartTime(playerUUID, builder.getName());
		if (lastStartTime < 0) {
			lastStartTime = gameTime + lastStartTime;
			playerLightMissionStartTime.get(playerUUID).put(builder.getName(), lastStartTime);
		}
		return builder.getCooldownT() > 0 && gameTime - lastStartTime > builder.getCooldownT();
	}

	/**
	 * Uses the same conversion as the solo case. With no stored start the value is 0, so the check
	 * passes once game time exceeds the cooldown. Example: cooldown 100 at game time 150 gives 150
	 * > 100, which is true.
	 */
	public boolean isGroupMissionOffCooldown(GroupMissionBuilder builder) {
		long gameTime = ServerHelper.getGameTime();
		long lastStartTime = getGroupMissionLastStartTime(builder.getName());
		if (lastStartTime < 0) {
			lastStartTime = gameTime + lastStartTime;
			groupMissionStartTime.put(builder.getName(), lastStartTime);
		}
		return builder.getCooldownT() > 0 && gameTime - lastStartTime > builder.getCooldownT();
	}

	/**
	 * Like the other per-mission clear methods here, this does not run func_76186_a itself.
	 */
	public void clearSoloMissionData(UUID playerUUID, String missionName) {
		soloMissionsData.getOrDefault(playerUUID, Collections.emptyMap())
		                .remove(missionName);
	}

	public void clearLightMissionData(UUID playerUUID, String missionName) {
		lightMissionsData.getOrDefault(playerUUID, Collections.emptyMap())
		                 .remove(missionName);
	}

	public void clearGroupMissionData(String missionName) {
		groupMissionsData.remove(missionName);
	}

	public void clearSoloMissionCooldown(UUID playerUUID, String missionName) {
		playerSoloMissionStartTime.getOrDefault(playerUUID, Collections.emptyMap())
		                          .remove(missionName);
	}

	public void clearLightMissionCooldown(UUID playerUUID, String missionName) {
		playerLightMissionStartTime.getOrDefault(playerUUID, Collections.emptyMap())
		                           .remove(missionName);
	}

	public void clearGroupMissionCooldown(String missionName) {
		groupMissionStartTime.remove(missionName);
	}

	/**
	 * Its first check repeats the check wasSoloMissionStagePassed starts with, so the result
	 * always equals that method's.
	 */
	public static boolean isMissionStageFinished(UUID playerUuid, String goalName, String stageName) {
		if (MissionSavedData.isSoloMissionFinished(playerUuid, goalName)) {
			return true;
		}
		return MissionSavedData.wasSoloMissionStagePassed(
				playerUuid,
				goalName,
				stageName
		);
	}
}
