/*
 * Keeps a static registry of mission builders, split into solo, group and light kinds and keyed by
 * each builder's own name, and answers lookups from it. init clears the builder maps and the
 * start-region cache, makes a new FakePlayer and then registers the builders it lists. Each reg
 * method stores its builder, hands it to TriggersController and builds one sample mission for the
 * fake player. From that sample it caches the mission's name and the start region of each stage,
 * plus stage names for the solo and group kinds. The lookups below read only these caches, so they
 * return nothing useful until init has run.
 */
package com.evravan.nightmarecraft.missions.data;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.missions.GroupMission;
import com.evravan.nightmarecraft.missions.LightMission;
import com.evravan.nightmarecraft.missions.Mission;
import com.evravan.nightmarecraft.missions.SoloMission;
import com.evravan.nightmarecraft.missions.Stage;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_CaptainMartyMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_GoatLadyMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_KennedyDialogueMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_KevinMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_LauAndAlexMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_LauAndAlexMissionAfterSK;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.dialogue.solo_missions.Ch1_Dialogue_PotionMasterMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_NightVisionMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_After_Merman_1Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_After_Merman_2Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_After_Merman_3Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_After_Merman_4Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_After_Merman_5Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_After_Merman_6Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_BabySeals;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Before_Merman_1Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Before_Merman_2Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Before_Merman_4Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Before_Merman_5Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Before_Merman_6Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_BlueWhales;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Dolphins;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Drowned_1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Drowned_2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Drowned_And_Piranhas;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_FollowMerperson;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Mermaid_Villagers;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_Piranhas;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_Mermaid_Spawn_VarietyOfFish;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_GateOpenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_SuppliesChestMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash10;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash11;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash12;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash5;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash6;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash7;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash8;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.light_missions.FA_SpiderCaves_Trash9;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_GardenMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MansionFarmBuildMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Centaur_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Faerie_MeetingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_1Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_2Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_3Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_4Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_5Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Leprechaun_6Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Crying_MermaidMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_Mermaid_Seagull_Super_Bread_Supplies_Mission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.faerie_adventure.solo_missions.FA_SpiderCaves_Spider_BossMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_GiraffeLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_HippoLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_LeprechaunLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_OstrichLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_PiranhaLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_UnicornLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.map_missions.light_missions.Ch1_Map_ZebraLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.group_missions.SKA_SkeletonKingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_AfterSmallBridgeHills_AnotherHillHell;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_AfterVSK_SafehouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_BanditCamp_CyclopsEruptionMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_BanditCamp_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_BanditCamp_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_BanditCamp_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Docks_CyclopsEruptionMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCaveEntrance_Skellies;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCaveEntrance_TallSkeleIntro;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash5;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash6;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash7;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash8;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DragonCave_Trash9;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_BlazesGalore;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_DarkMountedForces;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_FaultyCeiling;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Fiery_Meat_And_Bone;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Fiery_Skeletons;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_MagmaFiesta;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Trash5;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Trash6;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_Trash7;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon1_WhereAreAllTheseMobsComingFromEven;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_FaultyCeilingAgainFallingBlocks;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_JawsEncounter;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_MobsAllAround;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_MountedForces_By_Pool;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_OpenTheGate;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_Trash5;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_Trash6;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_WhoBuiltThisPlace;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Dungeon2_WhoBuiltThisPlaceAgain;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_Mob_Vomit;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_MountedForces;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_TrappedCreatures1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_TrappedCreatures2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_DungeonEntrance_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Fortress_MountedForces;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Fortress_SkeletonCyclopsEruption;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Global_MysticalSounds;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Cave_Totem_MobInit;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_DontTouchMyTreasureSpawn;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates5;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates6;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates7;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MountainTop_Pirates8;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_MoutainTop_CyclopsEruptionMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_NonMissionBossClear;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_SecondBase_DireWerewolfLeapFight;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Serene_Cave_Creatures;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Serenent_Cave_Enemies;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_TowardsValleySkeletons_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_TowardsValleySkeletons_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Valley_SpiderCaves;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Valley_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Valley_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.light_missions.SKA_Valley_WerewolfGateAmbush;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_BloodPool_TrashWave1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_BloodPool_TrashWave2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Docks_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DragonCaveExit_Scene;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DragonCave_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon1_DireWerewolfSlam;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon2_FaultyCeilingAgain;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon2_MoreMounts;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon2_PoolSkulls;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon2_RoyalPools;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Dungeon2_TheGrandPools;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DungeonEntrace_Demon_Goat4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_DungeonEntrance_4_Guardians;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_FortressEnd_SafeHouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Fortress_FragilePirateLove;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Fortress_Warm_Welcome;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_CaptainsMeeting;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_Cave_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_DontTouchMyTreasureFight;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_PirateLove;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_MountainTop_SafeHouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SecondBase_MeetingTentAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SerenentCave_FightBeforeFairy;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SerenetCave_Minigun;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SkeletonValley_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_SmallBridge_DragonCakeIsALie;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_StartCaveEntrance_Skellies;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_StartCave_DireWerewolf;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_StartCave_SkeletonWaves;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_TowardsValleySkeletons_TrashSwarm;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_ValleyOfSkeletons_Fairy_Guide_After_Demon_Goat;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_ValleyOfSkeletons_Fairy_Guide_After_Skulls;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_ValleyOfSkeletons_Shooting_Skull_1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_ValleyOfSkeletons_Shooting_Skull_2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Valley_DireWerewolfJumpAttack;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Valley_MeetingAngelVendor;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_Valley_Totem;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.skeleton_king.solo_missions.SKA_WaterfallTop_SafeHouseAngel;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid1AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid2AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid3AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid4AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid5AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid6AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.spawns.light_missions.Ch1_Spawns_Mermaid7AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.group_missions.ZLA_ZombieLordMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreeperWoods_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreepyPlains_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreepyPlains_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_CreepyPlains_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_DemoAmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam10AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam11AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam12AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam13AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam14AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam15AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam16AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam17AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam18AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam1AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam2AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam3AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam4AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam5AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam6AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam7AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam8AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_GoatRam9AmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_SpiderWoods_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_SpiderWoods_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombiePlains_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombiePlains_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash1;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash10;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash3;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash4;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash5;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash6;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash7;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash8;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.light_missions.ZLA_ZombieWoods_Trash9;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_ADireSituationAmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_AragogsLairAmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_AttackOnTitanAmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_BaaaaaaaaaadTimingMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_BeachFunAmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_CreepyPlains_Trash2;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_FourSkeletonsAmbushMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_SafeHouse1_HillSiegeAmbush;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_WoodlandFiestaMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_WoodlandTemptationsMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_1.zombie_lord.solo_missions.ZLA_ZombiePlains_Cakeisalie;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_2.dialogues.Ch2_Dialogue_GeneralDuncanDialogueMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.chapter_2.t_rex.light_missions.TRex_Chapter2Text;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.light_missions.Intro_GarbageChestGeneratorLightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_AtticGarbageFightMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_IntroMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.intro.solo_missions.Intro_UnicornMission;
import com.evravan.nightmarecraft.missions.data.mission_builders.unused.MikeMission;
import com.evravan.nightmarecraft.triggers.TriggersController;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.util.regions.Region3d;
import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.util.FakePlayer;

/**
 * All state is static and held in plain HashMaps with no locking. Code that reads the registry
 * from another thread therefore relies on init having finished first. The name, stage and region
 * lookups never build missions themselves; only getGroupMissionInstance creates a mission for real
 * players.
 */
public class MissionsProvider {
    /**
     * Solo builders, keyed by the builder's getName() and not by the mission's name.
     * getMissionBuilder(Class) and getMissionBuilder(Mission) search this map with a mission's
     * name, so they find a builder only when its getName() equals the name of the mission it
     * builds. Registering a second builder under the same key replaces the first one here.
     */
    private static final Map<String, SoloMissionBuilder> soloMissionBuilders = new HashMap<>();
    /**
     * Group builders, keyed the same way. getGroupMissionInstance creates missions from these for
     * a real set of players, and getGroupMissionsNames hands out this map's key set directly.
     */
    private static final Map<String, GroupMissionBuilder> groupMissionBuilders = new HashMap<>();
    /**
     * Light builders, keyed the same way. Unlike the other two kinds, no stage-name list is
     * recorded for them, so this class offers only their names, builder lookups and cached start
     * regions.
     */
    private static final Map<String, LightMissionBuilder> lightMissionBuilders = new HashMap<>();
    /**
     * Stage names of each solo mission's sample instance, in the order getStages returned them,
     * keyed by builder name. An entry is written only when the builder returned a non-null mission
     * for the fake player; otherwise getSoloMissionStages falls back to an empty list.
     */
    private static final Map<String, List<String>> soloMissionsStages = new HashMap<>();
    /**
     * Group counterpart of soloMissionsStages. A group builder whose sample mission is null is
     * logged and leaves no entry here.
     */
    private static final Map<String, List<String>> groupMissionsStages = new HashMap<>();

    /**
     * Identification Name - Region
     */
    private static final Map<String, List<Region3d>> cachedStageStartRegions = new HashMap<>();

    /**
     * Identification Class - Name
     */
    private static final Map<Class<? extends MissionBuilder>, String> cachedNames = new HashMap<>();

    /**
     * FakePlayer handed to each builder's getMission during registration, so that a sample mission
     * exists to read names, stages and start regions from. This class keeps no reference to the
     * sample itself. The field is assigned at the start of init, before preinit and every reg
     * call, and it stays null until init first runs.
     */
    private static ServerPlayerEntity fakePlayer;

    /**
     * Registers the intro builders. It does not create fakePlayer, so the sample missions built
     * here use whatever fakePlayer init has just set; init calls it right after doing so. It
     * clears nothing, so calling it a second time outside init re-registers the same names.
     * cacheMissionValues then throws IllegalStateException as soon as a non-null sample mission
     * repeats a cached name.
     */
    public static void preinit() {
        // The intro registrations mix solo and light kinds. The reg method chosen decides which
        // map the builder lands in and whether its stage names are recorded.
        regSoloMissionBuilder(new Intro_UnicornMission());
        regLightMissionBuilder(new Intro_GarbageChestGeneratorLightMission());
        regSoloMissionBuilder(new Intro_AtticGarbageFightMission());
        regSoloMissionBuilder(new Intro_IntroMission());
    }

    /**
     * Rebuilds the registry: it empties the builder maps and the start-region cache, creates a new
     * fakePlayer, and registers the intro builders through preinit before the rest. Every mission
     * name produced here has to be unique across all three kinds together. cacheMissionValues
     * checks names against one shared map and throws on a repeat, which stops init part way, with
     * the earlier registrations already in place.
     */
    public static void init() {
        // Only these four maps are emptied. soloMissionsStages, groupMissionsStages and
        // cachedNames keep entries from an earlier run, and each re-registration overwrites its
        // own entry by key.
        soloMissionBuilders.clear();
        groupMissionBuilders.clear();
        lightMissionBuilders.clear();
        // Clearing this one lets a second init succeed. cacheMissionValues treats any existing key
        // as a duplicate name, so without the clear the first re-registered mission would throw
        // IllegalStateException.
        cachedStageStartRegions.clear();

        // A new FakePlayer with a random UUID is made on every init, in the world that
        // ServerHelper.overworld holds, so init needs that world to be available. It must be
        // assigned before preinit and the reg calls below, because each of them passes fakePlayer
        // to getMission.
        fakePlayer = new FakePlayer(ServerHelper.overworld, new GameProfile(UUID.randomUUID(), "dummy thicc"));

        // Runs before every other registration, so the intro missions claim their names first. A
        // later mission reusing one of those names is the one that makes cacheMissionValues throw.
        preinit();

        // Chapter 1 - Dialogue
        regSoloMissionBuilder(new Ch1_Dialogue_KennedyDialogueMission());
        // Each call below follows the same path. The builder is stored under its own name, handed
        // to TriggersController, then built once for fakePlayer so that its name, start regions
        // and, for the solo and group kinds, its stage names are cached. Registration order sets
        // the order in which TriggersController receives builders, and which of two same-named
        // missions throws. It does not set the order of the name streams, which come from HashMap
        // key sets.
        regSoloMissionBuilder(new Ch1_Dialogue_PotionMasterMission());
        regSoloMissionBuilder(new Ch1_Dialogue_KevinMission());
        regSoloMissionBuilder(new Ch1_Dialogue_GoatLadyMission());
        regSoloMissionBuilder(new Ch1_Dialogue_LauAndAlexMission());
        regSoloMissionBuilder(new Ch1_Dialogue_LauAndAlexMissionAfterSK());
        regSoloMissionBuilder(new Ch1_Dialogue_CaptainMartyMission());

        regSoloMissionBuilder(new MikeMission());
        // The grouping comments in init only help reading and have no effect. Each builder goes to
        // the map that matches the reg method called, wherever the line sits.
        regSoloMissionBuilder(new ZLA_AttackOnTitanAmbushMission());

        // Chapter 1 - Woodland Area
        regSoloMissionBuilder(new FA_Faerie_MeetingMission());
        // Solo builders whose getMission returns null are still stored and still get a trigger,
        // but they are not cached. getMissionName then yields null for their class, and
        // getMissionBuilder(Class) finds no builder through it.
        regSoloMissionBuilder(new FA_Centaur_MeetingMission());
        regSoloMissionBuilder(new FA_Centaur_GardenMission());
        regSoloMissionBuilder(new FA_Centaur_MansionFarmBuildMission());

        // These numbered builders are separate classes, and each needs a distinct mission name.
        // The number in a class name does not order anything, since lookups go by name and
        // listings follow HashMap order.
        regSoloMissionBuilder(new FA_Leprechaun_1Mission());
        regSoloMissionBuilder(new FA_Leprechaun_2Mission());
        regSoloMissionBuilder(new FA_Leprechaun_3Mission());
        regSoloMissionBuilder(new FA_Leprechaun_4Mission());
        regSoloMissionBuilder(new FA_Leprechaun_5Mission());
        regSoloMissionBuilder(new FA_Leprechaun_6Mission());

        // Chapter 1 - Mermaid / Sea Elves
        regSoloMissionBuilder(new FA_Mermaid_Seagull_Super_Bread_Supplies_Mission());
        regSoloMissionBuilder(new FA_Mermaid_Crying_MermaidMission());
        // First light registration after two solo ones. Light builders are cached the same way but
        // get no stage-name list. Their sample mission is used without a null check, so a light
        // builder has to return a mission for fakePlayer.
        regLightMissionBuilder(new FA_Mermaid_NightVisionMission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_BlueWhales());
        regLightMissionBuilder(new FA_Mermaid_Spawn_BabySeals());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Dolphins());
        regLightMissionBuilder(new FA_Mermaid_Spawn_FollowMerperson());
        regLightMissionBuilder(new FA_Mermaid_Spawn_VarietyOfFish());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Piranhas());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Drowned_1());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Drowned_2());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Drowned_And_Piranhas());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Before_Merman_1Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Before_Merman_2Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Before_Merman_4Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Before_Merman_5Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Before_Merman_6Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_After_Merman_1Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_After_Merman_2Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_After_Merman_3Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_After_Merman_4Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_After_Merman_5Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_After_Merman_6Mission());
        regLightMissionBuilder(new FA_Mermaid_Spawn_Mermaid_Villagers());

        // Chapter 1 - Spider Caves
        regLightMissionBuilder(new FA_SpiderCaves_GateOpenMission());
        // Two light registrations followed by a solo one for the same area. Only the solo builder
        // on the next line gets its stage names recorded.
        regLightMissionBuilder(new FA_SpiderCaves_SuppliesChestMission());
        regSoloMissionBuilder(new FA_SpiderCaves_Spider_BossMission());

        // Chapter 1 - Woodland Area
        regLightMissionBuilder(new Ch1_Map_UnicornLightMission());
        // Every map builder in this block is registered as light, so none of them adds to
        // soloMissionsStages or groupMissionsStages. They remain reachable through
        // getLightMissionBuilder, getLightMissionsNames and getMissionStageStartRegions.
        regLightMissionBuilder(new Ch1_Map_GiraffeLightMission());
        regLightMissionBuilder(new Ch1_Map_OstrichLightMission());
        regLightMissionBuilder(new Ch1_Map_ZebraLightMission());
        regLightMissionBuilder(new Ch1_Map_HippoLightMission());
        regLightMissionBuilder(new Ch1_Map_LeprechaunLightMission());

        /// Chapter 1 - Merpeople Base Enemy Spawn Mission
        regLightMissionBuilder(new Ch1_Spawns_Mermaid1AmbushMission());
        // A run of light builders. They are listed by getLightMissionsNames, and
        // getMissionBuilder(Mission) reaches them only when the live mission passed in is a
        // LightMission.
        regLightMissionBuilder(new Ch1_Spawns_Mermaid2AmbushMission());
        regLightMissionBuilder(new Ch1_Spawns_Mermaid3AmbushMission());
        regLightMissionBuilder(new Ch1_Spawns_Mermaid4AmbushMission());
        regLightMissionBuilder(new Ch1_Spawns_Mermaid5AmbushMission());
        regLightMissionBuilder(new Ch1_Spawns_Mermaid6AmbushMission());
        regLightMissionBuilder(new Ch1_Spawns_Mermaid7AmbushMission());

        // Non-Mission Boss Goat/Ram REGS
        regLightMissionBuilder(new ZLA_GoatRam1AmbushMission());
        // Light builders for the whole block. Each sample mission adds one entry to
        // cachedStageStartRegions, holding one region per stage in stage order.
        regLightMissionBuilder(new ZLA_GoatRam2AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam3AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam4AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam5AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam6AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam7AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam8AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam9AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam10AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam11AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam12AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam13AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam14AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam15AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam16AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam17AmbushMission());
        regLightMissionBuilder(new ZLA_GoatRam18AmbushMission());

        // Chapter 1 - Faerie Woodlands Non-Mission Mobs
        regLightMissionBuilder(new FA_SpiderCaves_Trash1());
        // If two light builders in this block produced the same mission name, cacheMissionValues
        // would throw for the second one. By then that builder is already in lightMissionBuilders,
        // but it has no trigger yet, because regLightMissionBuilder caches before it calls
        // TriggersController.
        regLightMissionBuilder(new FA_SpiderCaves_Trash2());
        regLightMissionBuilder(new FA_SpiderCaves_Trash3());
        regLightMissionBuilder(new FA_SpiderCaves_Trash4());
        regLightMissionBuilder(new FA_SpiderCaves_Trash5());
        regLightMissionBuilder(new FA_SpiderCaves_Trash6());
        regLightMissionBuilder(new FA_SpiderCaves_Trash7());
        regLightMissionBuilder(new FA_SpiderCaves_Trash8());
        regLightMissionBuilder(new FA_SpiderCaves_Trash9());
        regLightMissionBuilder(new FA_SpiderCaves_Trash10());
        regLightMissionBuilder(new FA_SpiderCaves_Trash11());
        regLightMissionBuilder(new FA_SpiderCaves_Trash12());

        // Chapter 1 - Zombie Lord Regs
        regSoloMissionBuilder(new ZLA_WoodlandTemptationsMission());
        // Solo builders for this area. Each stores a stage-name list, which getSoloMissionStages
        // returns under the builder's name.
        regSoloMissionBuilder(new ZLA_BaaaaaaaaaadTimingMission());
        regSoloMissionBuilder(new ZLA_ZombiePlains_Cakeisalie());
        regSoloMissionBuilder(new ZLA_WoodlandFiestaMission());
        regSoloMissionBuilder(new ZLA_BeachFunAmbushMission());
        regSoloMissionBuilder(new ZLA_AragogsLairAmbushMission());
        regSoloMissionBuilder(new ZLA_SafeHouse1_HillSiegeAmbush());
        regSoloMissionBuilder(new ZLA_FourSkeletonsAmbushMission());
        // A light registration inside a run of solo ones. This builder appears only in
        // lightMissionBuilders, so getSoloMissionsNames does not list it and getSoloMissionStages
        // returns an empty list for its name.
        regLightMissionBuilder(new ZLA_DemoAmbushMission());
        regSoloMissionBuilder(new ZLA_ADireSituationAmbushMission());

        // These trash builders are registered out of numeric order: 1, 8, 9 and 10 here, with 2 to
        // 7 further down. Order matters only for trigger registration and for which duplicate
        // would throw first; lookups go by name.
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash1());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash8());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash9());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash10());
        regLightMissionBuilder(new ZLA_ZombiePlains_Trash1());
        regLightMissionBuilder(new ZLA_ZombiePlains_Trash2());
        regLightMissionBuilder(new ZLA_SpiderWoods_Trash1());
        regLightMissionBuilder(new ZLA_SpiderWoods_Trash2());
        regLightMissionBuilder(new ZLA_CreeperWoods_Trash2());
        regLightMissionBuilder(new ZLA_CreeperWoods_Trash3());
        regLightMissionBuilder(new ZLA_CreepyPlains_Trash1());
        // A solo registration in the middle of light ones. Its stage names are recorded in
        // soloMissionsStages, and its name appears in getSoloMissionsNames rather than in
        // getLightMissionsNames.
        regSoloMissionBuilder(new ZLA_CreepyPlains_Trash2());
        regLightMissionBuilder(new ZLA_CreepyPlains_Trash3());
        regLightMissionBuilder(new ZLA_CreepyPlains_Trash4());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash2());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash3());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash4());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash5());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash6());
        regLightMissionBuilder(new ZLA_ZombieWoods_Trash7());

        // Zombie Lord REGS
        regGroupMissionBuilder(new ZLA_ZombieLordMission());

        // PIRANHA LEPRECHAUN MISSION
        regLightMissionBuilder(new Ch1_Map_PiranhaLightMission());

        // ===== SKELETON KING REGS =====
        regSoloMissionBuilder(new SKA_Docks_Totem());
        regSoloMissionBuilder(new SKA_Valley_Totem());
        regSoloMissionBuilder(new SKA_SkeletonValley_Totem());
        regSoloMissionBuilder(new SKA_DragonCave_Totem());
        regSoloMissionBuilder(new SKA_MountainTop_Cave_Totem());
        // This light builder's mission name must differ from the solo mission names registered
        // just above, because solo, group and light missions all share one duplicate check in
        // cacheMissionValues.
        regLightMissionBuilder(new SKA_MountainTop_Cave_Totem_MobInit());

        regLightMissionBuilder(new SKA_Docks_CyclopsEruptionMission());
        regLightMissionBuilder(new SKA_Fortress_SkeletonCyclopsEruption());
        regSoloMissionBuilder(new SKA_Fortress_Warm_Welcome());
        regLightMissionBuilder(new SKA_Fortress_MountedForces());
        regSoloMissionBuilder(new SKA_Fortress_FragilePirateLove());

        // First / Second Base Regs
        regSoloMissionBuilder(new SKA_StartCaveEntrance_Skellies());
        regSoloMissionBuilder(new SKA_StartCave_DireWerewolf());
        regSoloMissionBuilder(new SKA_StartCave_SkeletonWaves());
        regLightMissionBuilder(new SKA_Valley_SpiderCaves());
        regLightMissionBuilder(new SKA_BanditCamp_Trash1());
        regLightMissionBuilder(new SKA_BanditCamp_Trash2());
        regLightMissionBuilder(new SKA_BanditCamp_Trash3());
        regLightMissionBuilder(new SKA_BanditCamp_CyclopsEruptionMission());
        // Registered as solo, so each wave's stage names can be read through getSoloMissionStages
        // as soon as init has run.
        regSoloMissionBuilder(new SKA_BloodPool_TrashWave1());
        regSoloMissionBuilder(new SKA_BloodPool_TrashWave2());
        regSoloMissionBuilder(new SKA_SmallBridge_DragonCakeIsALie());
        regLightMissionBuilder(new SKA_AfterSmallBridgeHills_AnotherHillHell());
        regLightMissionBuilder(new SKA_Valley_Trash1());
        regLightMissionBuilder(new SKA_Valley_Trash2());
        regLightMissionBuilder(new SKA_Valley_WerewolfGateAmbush());

        // Both sample missions here are built for the same fakePlayer object that every other
        // registration in this init call uses.
        regSoloMissionBuilder(new SKA_Valley_MeetingAngelVendor());
        regSoloMissionBuilder(new SKA_SecondBase_MeetingTentAngel());

        regSoloMissionBuilder(new SKA_Valley_DireWerewolfJumpAttack());

        // Dragons Cave Regs
        regLightMissionBuilder(new SKA_DragonCaveEntrance_Skellies());
        regLightMissionBuilder(new SKA_DragonCaveEntrance_TallSkeleIntro());

        // Nine light builders, each contributing one start-region list keyed by its mission name.
        regLightMissionBuilder(new SKA_DragonCave_Trash1());
        regLightMissionBuilder(new SKA_DragonCave_Trash2());
        regLightMissionBuilder(new SKA_DragonCave_Trash3());
        regLightMissionBuilder(new SKA_DragonCave_Trash4());
        regLightMissionBuilder(new SKA_DragonCave_Trash5());
        regLightMissionBuilder(new SKA_DragonCave_Trash6());
        regLightMissionBuilder(new SKA_DragonCave_Trash7());
        regLightMissionBuilder(new SKA_DragonCave_Trash8());
        regLightMissionBuilder(new SKA_DragonCave_Trash9());

        // Light and solo registrations alternate here. The reg method called decides the map, not
        // the block the line sits in.
        regLightMissionBuilder(new SKA_SecondBase_DireWerewolfLeapFight());
        regSoloMissionBuilder(new SKA_DragonCaveExit_Scene());

        // Valley Of Skeles Map Mid Cave Regs
        regLightMissionBuilder(new SKA_TowardsValleySkeletons_Trash1());
        regLightMissionBuilder(new SKA_TowardsValleySkeletons_Trash2());
        regSoloMissionBuilder(new SKA_TowardsValleySkeletons_TrashSwarm());
        regLightMissionBuilder(new SKA_AfterVSK_SafehouseAngel());
        regSoloMissionBuilder(new SKA_ValleyOfSkeletons_Shooting_Skull_1());
        regSoloMissionBuilder(new SKA_ValleyOfSkeletons_Shooting_Skull_2());
        regSoloMissionBuilder(new SKA_ValleyOfSkeletons_Fairy_Guide_After_Skulls());
        regSoloMissionBuilder(new SKA_ValleyOfSkeletons_Fairy_Guide_After_Demon_Goat());

        // Fortress REGs
        regSoloMissionBuilder(new SKA_FortressEnd_SafeHouseAngel());
        regLightMissionBuilder(new SKA_Serene_Cave_Creatures());
        regLightMissionBuilder(new SKA_Serenent_Cave_Enemies());
        regSoloMissionBuilder(new SKA_SerenetCave_Minigun());
        regSoloMissionBuilder(new SKA_SerenentCave_FightBeforeFairy());

        // MountainTop REGs
        regSoloMissionBuilder(new SKA_MountainTop_SafeHouseAngel());
        // Eight light builders in a row. Each must yield its own mission name, or
        // cacheMissionValues stops init at the first repeat.
        regLightMissionBuilder(new SKA_MountainTop_Pirates1());
        regLightMissionBuilder(new SKA_MountainTop_Pirates2());
        regLightMissionBuilder(new SKA_MountainTop_Pirates3());
        regLightMissionBuilder(new SKA_MountainTop_Pirates4());
        regLightMissionBuilder(new SKA_MountainTop_Pirates5());
        regLightMissionBuilder(new SKA_MountainTop_Pirates6());
        regLightMissionBuilder(new SKA_MountainTop_Pirates7());
        regLightMissionBuilder(new SKA_MountainTop_Pirates8());
        regSoloMissionBuilder(new SKA_MountainTop_CaptainsMeeting());
        regSoloMissionBuilder(new SKA_MountainTop_PirateLove());
        regLightMissionBuilder(new SKA_MoutainTop_CyclopsEruptionMission());

        // The spawn builder is registered as light and the fight builder on the next line as solo.
        // They live in different maps, so looking up one name through the other kind's getter,
        // getLightMissionBuilder or getSoloMissionBuilder, returns null.
        regLightMissionBuilder(new SKA_MountainTop_DontTouchMyTreasureSpawn());
        regSoloMissionBuilder(new SKA_MountainTop_DontTouchMyTreasureFight());
        regSoloMissionBuilder(new SKA_WaterfallTop_SafeHouseAngel());

        // Chapter 1 Dungeon REGS
        regSoloMissionBuilder(new SKA_DungeonEntrace_Demon_Goat4());
        regLightMissionBuilder(new SKA_DungeonEntrance_TrappedCreatures1());
        regLightMissionBuilder(new SKA_DungeonEntrance_TrappedCreatures2());
        regLightMissionBuilder(new SKA_DungeonEntrance_Trash1());
        regLightMissionBuilder(new SKA_DungeonEntrance_Trash2());
        regLightMissionBuilder(new SKA_DungeonEntrance_MountedForces());
        regLightMissionBuilder(new SKA_DungeonEntrance_Trash3());
        regLightMissionBuilder(new SKA_DungeonEntrance_Trash4());
        regLightMissionBuilder(new SKA_DungeonEntrance_Mob_Vomit());
        regSoloMissionBuilder(new SKA_DungeonEntrance_4_Guardians());

        regLightMissionBuilder(new SKA_Dungeon1_Trash1());
        regLightMissionBuilder(new SKA_Dungeon1_Trash2());
        regLightMissionBuilder(new SKA_Dungeon1_Trash4());
        regLightMissionBuilder(new SKA_Dungeon1_Trash5());
        regLightMissionBuilder(new SKA_Dungeon1_Trash6());
        regLightMissionBuilder(new SKA_Dungeon1_Trash7());

        regLightMissionBuilder(new SKA_Dungeon1_DarkMountedForces()); // Dark mounted forces
        regLightMissionBuilder(new SKA_Dungeon1_MagmaFiesta()); // Magma Fiesta
        regLightMissionBuilder(new SKA_Dungeon1_FaultyCeiling()); // Faulty Ceiling
        regLightMissionBuilder(new SKA_Dungeon1_BlazesGalore()); // Blazes Galore
        regLightMissionBuilder(new SKA_Dungeon1_WhereAreAllTheseMobsComingFromEven()); // Where are all these mobs coming
                                                                                      // from
        regLightMissionBuilder(new SKA_Dungeon1_Fiery_Meat_And_Bone());
        regLightMissionBuilder(new SKA_Dungeon1_Fiery_Skeletons());
        regSoloMissionBuilder(new SKA_Dungeon1_DireWerewolfSlam());


        regLightMissionBuilder(new SKA_Dungeon2_Trash1());
        regLightMissionBuilder(new SKA_Dungeon2_Trash2());
        regLightMissionBuilder(new SKA_Dungeon2_Trash3());
        regLightMissionBuilder(new SKA_Dungeon2_Trash4());
        regLightMissionBuilder(new SKA_Dungeon2_Trash5());
        regLightMissionBuilder(new SKA_Dungeon2_Trash6());
        regLightMissionBuilder(new SKA_Dungeon2_JawsEncounter());
        regLightMissionBuilder(new SKA_Dungeon2_MountedForces_By_Pool());
        regLightMissionBuilder(new SKA_Dungeon2_MobsAllAround());
        // Solo here and light on the next line. getMissionBuilder(Class) tells the two apart by
        // the builder's type, checking solo first, then group, then light.
        regSoloMissionBuilder(new SKA_Dungeon2_FaultyCeilingAgain());
        regLightMissionBuilder(new SKA_Dungeon2_FaultyCeilingAgainFallingBlocks());
        regLightMissionBuilder(new SKA_Dungeon2_WhoBuiltThisPlace());
        regLightMissionBuilder(new SKA_Dungeon2_WhoBuiltThisPlaceAgain());
        regLightMissionBuilder(new SKA_Dungeon2_OpenTheGate());
        regSoloMissionBuilder(new SKA_Dungeon2_MoreMounts());
        regSoloMissionBuilder(new SKA_Dungeon2_PoolSkulls());
        regSoloMissionBuilder(new SKA_Dungeon2_RoyalPools());
        regSoloMissionBuilder(new SKA_Dungeon2_TheGrandPools());

        // Like every light registration, this one needs its builder to return a non-null sample
        // mission for fakePlayer.
        regLightMissionBuilder(new SKA_NonMissionBossClear());

        // Second group registration in init. A group builder that returns null for fakePlayer is
        // logged and left uncached, but it stays in groupMissionBuilders, so
        // getGroupMissionInstance can still create missions from it.
        regGroupMissionBuilder(new SKA_SkeletonKingMission());

        regLightMissionBuilder(new SKA_Global_MysticalSounds());
        // Registration does not depend on a builder's package, only on which reg method is called.
        regLightMissionBuilder(new TRex_Chapter2Text());


        // Chapter 2 Regs
        regSoloMissionBuilder(new Ch2_Dialogue_GeneralDuncanDialogueMission());
    }

    /**
     * Registers a solo builder. The builder is stored and its trigger registered before the sample
     * mission is built, so both happen even when getMission returns null. Only the name cache, the
     * start regions and the stage names depend on a non-null mission.
     */
    public static void regSoloMissionBuilder(SoloMissionBuilder missionProvider) {
        soloMissionBuilders.put(missionProvider.getName(), missionProvider);
        TriggersController.regMissionTrigger(missionProvider);

        // The sample is built only to read values from. This class keeps no reference to the
        // Mission object once this method returns.
        Mission mission = missionProvider.getMission(fakePlayer);
        // A null sample is skipped without logging here, unlike the group path, which reports it.
        if (mission == null)
            return;
        // Caching runs before the stage list is stored, so a duplicate name throws before
        // soloMissionsStages is touched.
        cacheMissionValues(mission);
        // Stage names are mapped out in getStages order and stored under the builder's name. For
        // example, a mission whose stages are named a, b and c is stored as [a, b, c].
        soloMissionsStages.put(missionProvider.getName(), mission.getStages().stream().map(Stage::getName).collect(Collectors.toList()));
    }

    /**
     * Registers a light builder. The order of steps differs from the solo path: caching happens
     * before TriggersController receives the builder. A duplicate mission name therefore throws
     * with the builder already in lightMissionBuilders but with no trigger registered for it.
     */
    public static void regLightMissionBuilder(LightMissionBuilder missionProvider) {
        lightMissionBuilders.put(missionProvider.getName(), missionProvider);
        // There is no null check here. cacheMissionValues reads from the mission straight away, so
        // a light builder must return a mission for fakePlayer.
        Mission mission = missionProvider.getMission(fakePlayer);
        cacheMissionValues(mission);
        TriggersController.regMissionTrigger(missionProvider);
    }

    /**
     * Registers a group builder. The steps run in the same order as the solo path, but a null
     * sample is reported through NightmareCraft.LOGGER before returning.
     */
    public static void regGroupMissionBuilder(GroupMissionBuilder missionProvider) {
        groupMissionBuilders.put(missionProvider.getName(), missionProvider);
        TriggersController.regMissionTrigger(missionProvider);

        // The sample is built for fakePlayer alone, whereas getGroupMissionInstance passes a real
        // set of players to the builder.
        Mission mission = missionProvider.getMission(fakePlayer);
        if (mission == null) {
            NightmareCraft.LOGGER.error("Builder of Group Mission {} returned a null mission", missionProvider.getName());
            return;
        }
        cacheMissionValues(mission);
        // Same stage-name extraction as the solo path, stored in groupMissionsStages under the
        // builder's name.
        groupMissionsStages.put(missionProvider.getName(), mission.getStages().stream().map(Stage::getName).collect(Collectors.toList()));
    }

    /**
     * Resolves by the builder's runtime class, so every instance of one builder class gets the
     * same answer.
     */
    public static String getMissionName(MissionBuilder builder) {
        return getMissionName(builder.getClass());
    }

    /**
     * Returns the mission name cached for this exact class. It returns null when the class was
     * never registered or when its sample mission was null. The lookup uses the exact class as
     * key, so a subclass of a registered builder class has its own entry.
     */
    public static String getMissionName(Class<? extends MissionBuilder> builder) {
        return cachedNames.get(builder);
    }

    /**
     * Records the class-to-name mapping and the stage start regions for one sample mission, and
     * rejects a name already present in cachedStageStartRegions. The class entry is written before
     * the duplicate test, so when the test throws, the offending builder's class already maps to
     * the repeated name. Because one map serves all three kinds, a solo mission and a light
     * mission with the same name also collide.
     */
    private static void cacheMissionValues(Mission mission) {
        cachedNames.put(mission.getBuilder().getClass(), mission.getName());
        // The test is by mission name, not by builder. Registering the same builder twice without
        // init's clear trips it as well.
        if (cachedStageStartRegions.containsKey(mission.getName()))
            throw new IllegalStateException("Two or more missions shared a name \"" + mission.getName() + "\"");
        cachedStageStartRegions.put(mission.getName(), getStagesStartRegions(mission));
    }

    /**
     * Collects one start region per stage, following getStages order. That is the same source the
     * solo and group stage-name lists are mapped from, so list positions correspond stage by
     * stage.
     */
    private static List<Region3d> getStagesStartRegions(Mission mission) {
        return Helpers.make(new ArrayList<>(), r -> {
            for (Stage s : mission.getStages())
                r.add(s.getStartRegion());
        });
    }

    /**
     * Unknown names, light mission names and solo builders whose sample was null all give an empty
     * list here rather than null. The fallback from Collections.emptyList is immutable, so a
     * caller that wants to add to the result must copy it first.
     */
    public static List<String> getSoloMissionStages(String missionName) {
        return soloMissionsStages.getOrDefault(missionName, Collections.emptyList());
    }

    /**
     * Group counterpart of getSoloMissionStages, with the same immutable empty fallback.
     */
    public static List<String> getGroupMissionStages(String missionName) {
        return groupMissionsStages.getOrDefault(missionName, Collections.emptyList());
    }

    /**
     * Load a new group mission with a given name.
     *
     * @param players Players who belong to the new mission.
     * @param name Name of the mission to be loaded.
     *
     * @return The new mission instance. It won't be added to the mission controller.
     */
    public static GroupMission getGroupMissionInstance(Set<ServerPlayerEntity> players, String name) {
        // Zero players is only logged. The method still continues and asks the builder for a
        // mission with the empty set.
        if (players.size() == 0)
            NightmareCraft.LOGGER.error("ERROR: Tried loading Mission \"" + name + "\" with 0 players!");
        // An unknown name returns null without logging, so callers must check the result.
        if (!groupMissionBuilders.containsKey(name))
            return null;
        // Each call builds a new mission from the registered builder. Nothing is cached or
        // registered here.
        return groupMissionBuilders.get(name).getMission(players);
    }

    /**
     * Return the current stages of a mission. A new stream will be returned, and it can be manipulated as the user wants or needs.
     *
     * @param mission Mission whose stage names are desired.
     * @return A new stream of strings representing the mission's stage names, or an empty stream if the mission is null.
     */
    public static Stream<String> getCurrentMissionStageNames(Mission mission) {
        if (mission == null)
            return Stream.empty();
        // Reads the stages of the live mission passed in rather than the lists cached at
        // registration, so the result reflects that instance.
        return mission.getStages().stream().map(Stage::getName);
    }

    /**
     * Names come from the HashMap key set, so their order is unspecified and may differ from the
     * registration order in init.
     */
    public static Stream<String> getSoloMissionsNames() {
        return soloMissionBuilders.keySet().stream();
    }

    /**
     * Same as getSoloMissionsNames for the light map, with the same unspecified order.
     */
    public static Stream<String> getLightMissionsNames() {
        return lightMissionBuilders.keySet().stream();
    }

    /**
     * Streams the same live key set that getGroupMissionsNames returns.
     */
    public static Stream<String> getGroupMissionsNamesStream() {
        return getGroupMissionsNames().stream();
    }

    /**
     * Returns the map's key-set view itself, not a copy. It changes as init clears and refills
     * groupMissionBuilders, and removing a name from it removes that builder from the registry.
     */
    public static Set<String> getGroupMissionsNames() {
        return groupMissionBuilders.keySet();
    }

    /**
     * Returns null for an unknown name.
     */
    public static GroupMissionBuilder getGroupMissionBuilder(String missionName) {
        return groupMissionBuilders.get(missionName);
    }

    /**
     * Resolves a builder from its class in two steps: the class is mapped to its cached mission
     * name, and that name is looked up in the map for the builder's kind. The kind tests run solo,
     * then group, then light, so a class assignable to more than one builder type is handled by
     * the first match. For example, a SoloMissionBuilder subclass whose sample mission was named X
     * resolves through getSoloMissionBuilder(X).
     */
    public static MissionBuilder getMissionBuilder(Class<? extends MissionBuilder> missionBuilderClass) {
        if (SoloMissionBuilder.class.isAssignableFrom(missionBuilderClass))
            return getSoloMissionBuilder(getMissionName(missionBuilderClass));
        else if (GroupMissionBuilder.class.isAssignableFrom(missionBuilderClass))
            return getGroupMissionBuilder(getMissionName(missionBuilderClass));
        else if (LightMissionBuilder.class.isAssignableFrom(missionBuilderClass))
            return getLightMissionBuilder(getMissionName(missionBuilderClass));
        // Reached when the class is none of the three builder types.
        return null;
    }

    /**
     * Keyed by builder name. Returns null for an unknown name or for a name registered under
     * another kind.
     */
    public static SoloMissionBuilder getSoloMissionBuilder(String missionName) {
        return soloMissionBuilders.get(missionName);
    }

    /**
     * Light counterpart of getSoloMissionBuilder, with the same null result for an unknown name.
     */
    public static LightMissionBuilder getLightMissionBuilder(String missionName) {
        return lightMissionBuilders.get(missionName);
    }

    /**
     * Chooses the map by the live mission's runtime type and looks it up by the mission's name, so
     * a match again depends on the builder's name equalling the mission's name. A null mission
     * fails every instanceof test and yields null.
     */
    public static MissionBuilder getMissionBuilder(Mission mission) {
        if (mission instanceof SoloMission)
            return getSoloMissionBuilder(mission.getName());
        else if (mission instanceof GroupMission)
            return getGroupMissionBuilder(mission.getName());
        else if (mission instanceof LightMission)
            return getLightMissionBuilder(mission.getName());
        return null;
    }

    /**
     * Returns the start regions cached at registration, keyed by mission name, for all three
     * kinds. An unknown name gives null here, unlike the stage-name getters, which return an empty
     * list.
     */
    public static List<Region3d> getMissionStageStartRegions(String name) {
        return cachedStageStartRegions.get(name);
    }
}
