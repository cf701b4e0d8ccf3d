/*
 * Loads and holds the shared 3D assets of the race scene and builds Car objects from them.
 * loadModels fills three parallel arrays indexed by model id: models, bounds and sprites. It also
 * fills the effect texture arrays and Car's static sprites, and through loadExtraModels it writes
 * scenery entries into RenderConfig.slots. createCar and resetCar read those arrays by id, so
 * loadModels has to run before either of them. The remaining static methods run per frame: each
 * steps a counter or a clock-derived index and swaps a texture on a model or sprite. All state is
 * static and shared; the loaded flag separates the first mesh load from later texture rebinding,
 * and initialized makes loadModels return at once until it is cleared.
 */
package com.brivira.car3d3.englishGP.scene;

import android.content.Context;

import com.brivira.car3d3.englishGP.LogActivity;
import com.brivira.car3d3.englishGP.R;
import com.brivira.car3d3.englishGP.GameData;
import com.brivira.car3d3.englishGP.RenderConfig;
import com.brivira.car3d3.englishGP.util.TextureUtil;
import com.brivira.car3d3view.GameConfig;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds only static members and is final; nothing in this class creates an instance of it.
 */
public final class SceneModels {
   /**
    * Per-id table taken from RenderConfig.drawableIds. createCar reads column 0 of row carId (row
    * 0 for ids 9 and up) as the start X. resetCar always takes row 0, column 0 as a drawable
    * resource for the car texture.
    */
   private static int[][] startTable;
   /**
    * Per-id floats taken from RenderConfig.heights; createCar reads entry carId (or entry 0) into
    * startY before the reverseCamera choice replaces it.
    */
   private static float[] angleTable;

   public static float[][] axisTable;// 赛车的坐标轴座标

   /**
    * Set true near the end of the first pass through loadModels, after loadExtraModels. While it
    * is false, meshes are parsed from raw resources and scenery slots are written. Once it is
    * true, the same code paths only rebind freshly resolved texture ids onto the ModelData objects
    * already held in models.
    */
   public static boolean loaded = false;
   /**
    * Current frame of the small explosion, always 0 to 9, stepped by advanceExplosion.
    */
   public static int explodeFrame = 0;
   public static int reserved = 0;
   /**
    * Frame counter of the large explosion, 0 to 9, stepped by advanceExplosionAlt; it is separate
    * from explodeFrame, so both animations can run at once without disturbing each other.
    */
   public static int explodeFrameAlt = 0;
   /**
    * Guard for loadModels: true after a complete run, so further calls return immediately while it
    * stays set.
    */
   public static boolean initialized = false;
   /**
    * Index into explosionTextures for the sprites[5] animation in updateLights, cycling 0 to 9.
    */
   public static int smokeFrame = 0;
   /**
    * Three-step phase, kept at 0, 1 or 2 by its modulo, that picks the texture pair of the two
    * crash sprites in updateLights.
    */
   private static int lightPhase = 0;
   /**
    * Resolved first in loadModels and passed as the texture of most SpriteEntry objects built
    * there, so it must be set before them.
    */
   public static int waterTexture;
   public static int redTexture;
   /**
    * Every index 0..9 is read by advanceExplosion, advanceExplosionAlt and updateLights through
    * counters reduced modulo 10, so this array must keep exactly ten entries.
    */
   public static int[] explosionTextures = new int[10];
   /**
    * Replaced by a fresh three-element array in loadModels; updateFire indexes it with a value
    * modulo 3, so three entries are required.
    */
   public static int[] fireTextures = new int[3];
   /**
    * Replaced by a new three-element array in loadModels; updateSpark indexes it modulo 3.
    */
   public static int[] sparkTextures = new int[3];
   /**
    * Replaced in loadModels by ten texture ids; updateBoost indexes it modulo 10, so the length
    * must stay ten.
    */
   public static int[] boostTextures = new int[10];
   /**
    * Filled in place in loadModels; entry 0 becomes the texture of Car.exhaustSprite.
    */
   public static int[] exhaustTextures = new int[3];
   /**
    * Resolved only when GameConfig.mode is 1; otherwise it stays 0.
    */
   public static int playerTexture;
   /**
    * Eight asset textures, one for each of Car.npcSprite0 to npcSprite7, resolved only when
    * GameConfig.mode is 1.
    */
   public static int[] npcTextures = new int[8];
   public static int[] reserved2 = new int[20];
   /**
    * Three texture ids resolved after the models. updateLights rotates them across Car.crashLeft
    * and Car.crashRight, and they stay 0 until loadModels reaches them.
    */
   public static int crashTexture1 = 0;
   public static int crashTexture2 = 0;
   public static int crashTexture3 = 0;
   /**
    * Indexed by model id with the same indices as RenderConfig.slots. It is allocated only on the
    * first load and then kept, so existing ModelData objects survive a repeat loadModels run and
    * only get new textures. It is null until then, so createCar and the update methods depend on
    * loadModels having run.
    */
   public static ModelData[] models = null;
   /**
    * ModelBounds per model id, built as new objects on every run of loadModels, unlike models;
    * only indices 0 to 22 are filled there.
    */
   private static ModelBounds[] bounds;
   /**
    * SpriteEntry per model id, rebuilt together with bounds on every run; sprites[5] is the entry
    * animated by updateLights.
    */
   private static SpriteEntry[] sprites;
   /**
    * Last Car built by createCar; each call replaces it with the new car.
    */
   static Car currentCar = null;

   /**
    * Start coordinates of the most recent createCar call, kept in statics and passed to the Car
    * constructor.
    */
   static float startY;
   static int startX;

   static {
      // The three tables are taken from RenderConfig once, at class initialisation, as array
      // references; if RenderConfig later assigns new arrays to those fields, these statics keep
      // the old ones.
      startTable = RenderConfig.drawableIds;
      angleTable = RenderConfig.heights;
      axisTable = RenderConfig.carParams;
   }

   /**
    * Builds a Car for model id carId, stores it in currentCar and returns it. carId indexes
    * models, bounds and sprites directly, so it must be below RenderConfig.slots.length and
    * loadModels must already have filled those arrays, or the lookups fail. Trace for id 8: start
    * X comes from startTable[8][0], stats are copied from axisTable[8], and the id branch then
    * sets scale 2.0 and canJump false.
    */
   public static Car createCar(int carId) {
      // Only ids 0 to 8 read their own row of startTable and angleTable; any higher id falls back
      // to row 0.
      if (carId < 9) {
         startX = startTable[carId][0];
         startY = angleTable[carId];
      } else {
         startX = startTable[0][0];
         startY = angleTable[0];
      }

      // Whichever branch ran above, startY ends as -5 when reverseCamera is set and 0 otherwise;
      // only startX keeps the table value.
      if (GameConfig.reverseCamera) {
         startY = -5f;
      } else {
         startY = 0;
      }

      currentCar = null;
      currentCar = new Car(startX, startY);
      // carIndex is what resetCar later uses to look up this car's model, bounds and sprite again.
      currentCar.carIndex = carId;
      // The model reference is the same object held in the static array, so a texture swap on
      // models[carId] by the update methods shows on this car as well.
      currentCar.model = models[carId];
      currentCar.setBounds(bounds[carId]);
      currentCar.setSprite(sprites[carId]);

      // Defaults for every id. The id branches below override only the fields they name. Ids
      // without a branch (0 to 4, 12 to 17, and 23 and up) keep these values plus whatever
      // canJump, flipped and offsets the Car constructor set.
      currentCar.widthScale = 0.4f;
      currentCar.heightScale = 0.25f;
      currentCar.scale = 0.4f;
      // The stats source depends on the id. Ids 0..5 and 8 copy their own row, and 12..17 copy
      // theirs. Ids 9, 10, 11 and 18 or above are zeroed. axisTable therefore needs rows up to 17,
      // each at least stats.length long.
      for (int i = 0; i < currentCar.stats.length; i++) {
         if (carId < 9) {
            if (carId == 7 || carId == 6) {
               // models 6 and 7 keep their current stats values
               continue;
            } else {
               currentCar.stats[i] = axisTable[carId][i];
            }
         } else {
            if (carId > 11 && carId < 18) {
               currentCar.stats[i] = axisTable[carId][i];
            } else {
               currentCar.stats[i] = 0;
            }
         }
      }

      // Per-id adjustments. Each branch sets canJump to false, and id 5 also resets type to
      // Car.TYPE_DEFAULT.
      if (carId == 5) {
         currentCar.canJump = false;
         currentCar.type = Car.TYPE_DEFAULT;
      } else if (carId == 6) {
         currentCar.canJump = false;
         currentCar.flipped = true;

         // Offsets by id: 6, 18, 20 and 21 shift by -0.5 on both axes, 7 by -1.0, and 11 by +0.5.
         currentCar.offsetX = -0.5f;
         currentCar.offsetY = -0.5f;
      } else if (carId == 7) {
         currentCar.canJump = false;
         currentCar.flipped = true;

         currentCar.offsetX = -1.0f;
         currentCar.offsetY = -1.0f;
      } else if (carId == 8) {
         // Id 8 draws at five times the default scale of 0.4, while ids 9 and 10 use 1.0.
         currentCar.scale = 2.0f;
         currentCar.canJump = false;
      } else if (carId == 9) {
         currentCar.scale = 1.0f;
         currentCar.canJump = false;

         currentCar.flipped = true;
      } else if (carId == 10) {
         currentCar.scale = 1.0f;
         currentCar.canJump = false;
      } else if (carId == 11) {
         currentCar.canJump = false;
         currentCar.offsetX = 0.5f;
         currentCar.offsetY = 0.5f;
      } else if (carId == 18) {
         currentCar.canJump = false;
         currentCar.offsetX = -0.5f;
         currentCar.offsetY = -0.5f;
      } else if (carId == 19) {
         // Ids 6, 7, 9 and 19 to 21 set flipped; 20 and 21 also take the -0.5 offset.
         currentCar.canJump = false;
         currentCar.flipped = true;
      } else if (carId == 20) {
         currentCar.canJump = false;
         currentCar.flipped = true;
         currentCar.offsetX = -0.5f;
         currentCar.offsetY = -0.5f;
      } else if (carId == 21) {
         currentCar.canJump = false;
         currentCar.flipped = true;
         currentCar.offsetX = -0.5f;
         currentCar.offsetY = -0.5f;
      } else if (carId == 22) {
         currentCar.canJump = false;
      }

      return currentCar;
   }

   /**
    * Re-points an existing car at the current model, bounds and sprite for its carIndex. This is
    * needed after loadModels has built new bounds and sprites objects, because the car was given
    * the earlier ones. The texture always comes from row 0 of startTable, whatever the car's id.
    */
   public static void resetCar(Car car) {
      car.model = models[car.carIndex];
      car.setBounds(bounds[car.carIndex]);
      car.setSprite(sprites[car.carIndex]);
      car.texture = TextureUtil.drawableTexture(startTable[0][0]);
   }

   /**
    * Writes scenery descriptors into RenderConfig.slots entries 23 to 93 when GameConfig.lowMemory
    * is false, and does nothing in low-memory mode. Each descriptor lists a raw mesh resource, a
    * drawable texture resource, three ints of the same form loadModels passes to ModelData, and
    * three zeros. RenderConfig.slots therefore needs at least 94 entries, or the writes throw
    * ArrayIndexOutOfBoundsException.
    */
   private static void loadExtraModels(GL10 gl) {
      if (!GameConfig.lowMemory){


         // Entries 23 to 29 have no loaded check: they are rewritten on every call, and their
         // models get no texture rebinding here.
         RenderConfig.slots[23] = new int[] { R.raw.new_build0,
                 R.drawable.new_build0, 40500, -30000, -39070, 0, 0, 0 };


         RenderConfig.slots[24] = new int[] { R.raw.new_build1,
                 R.drawable.new_build1, 40500, -30000, -39070, 0, 0, 0 };

         RenderConfig.slots[25] = new int[] { R.raw.new_build2,
                 R.drawable.new_build2, 40500, -30000, -39070, 0, 0, 0 };

         RenderConfig.slots[26] = new int[] { R.raw.new_build3,
                 R.drawable.new_build3, 40500, -30000, -39070, 0, 0, 0 };

         RenderConfig.slots[27] = new int[] { R.raw.new_build4,
                 R.drawable.new_build4, 40500, -30000, -39070, 0, 0, 0 };

         RenderConfig.slots[28] = new int[] { R.raw.new_build5,
                 R.drawable.new_build5, 40500, -30000, -39070, 0, 0, 0 };

         RenderConfig.slots[29] = new int[] { R.raw.new_build6,
                 R.drawable.new_build6, 40500, -30000, -39070, 0, 0, 0 };


         // Pattern for each entry from 30 to 93: the first run writes the descriptor, and later
         // runs rebind the texture instead. The null check skips entries whose ModelData has not
         // been built, since models is sized from slots but loadModels constructs only ids 0 to
         // 22.
         if (!loaded) {
            RenderConfig.slots[30] = new int[] { R.raw.shu_11_1,
                    R.drawable.shu_12, 59500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[30] != null)
               models[30].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_12));
         }

         if (!loaded) {
            RenderConfig.slots[31] = new int[] { R.raw.shu_11_2,
                    R.drawable.shu_12, 59500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[31] != null)
               models[31].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_12));
         }

         if (!loaded) {
            RenderConfig.slots[32] = new int[] { R.raw.shu_2,
                    R.drawable.shu_22, 59500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[32] != null)
               models[32].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_22));
         }

         if (!loaded) {
            RenderConfig.slots[33] = new int[] { R.raw.shu_22,
                    R.drawable.shu_22, 30500, -25000, -28070, 0, 0, 0 };
         } else {
            if (models[33] != null)
               models[33].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_22));
         }

         if (!loaded) {
            RenderConfig.slots[34] = new int[] { R.raw.shu_32_1,
                    R.drawable.shu_32, 30500, -25000, -28070, 0, 0, 0 };
         } else {
            if (models[34] != null)
               models[34].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_32));
         }

         if (!loaded) {
            // Entry 35 shares its texture with entry 34 but takes the larger second and third ints
            // of entries 30 to 32.
            RenderConfig.slots[35] = new int[] { R.raw.shu_32_2,
                    R.drawable.shu_32, 30500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[35] != null)
               models[35].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_32));
         }

         if (!loaded) {
            RenderConfig.slots[36] = new int[] { R.raw.shu_4,
                    R.drawable.shu_42, 30500, -25000, -28070, 0, 0, 0 };
         } else {
            if (models[36] != null)
               models[36].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_42));
         }

         if (!loaded) {
            RenderConfig.slots[37] = new int[] { R.raw.shu_42,
                    R.drawable.shu_42, 30500, -25000, -28070, 0, 0, 0 };
         } else {
            if (models[37] != null)
               models[37].setTexture(gl, TextureUtil.drawableTexture(R.drawable.shu_42));
         }

         if (!loaded) {
            RenderConfig.slots[38] = new int[] { R.raw.o_zhong_dian,
                    R.drawable.o_zhong_dian, 39500, -37000, -38070, 0, 0, 0 };
         } else {
            if (models[38] != null)
               models[38].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_zhong_dian));
         }

         if (!loaded) {
            RenderConfig.slots[39] = new int[] { R.raw.o_shulin,
                    R.drawable.o_shulin, 59500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[39] != null)
               models[39].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_shulin));
         }

         if (!loaded) {
            RenderConfig.slots[40] = new int[] { R.raw.o_zhishipai,
                    R.drawable.o_zhishipai0, 59500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[40] != null)
               models[40].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_zhishipai0));
         }

         if (!loaded) {
            RenderConfig.slots[41] = new int[] { R.raw.o_motianlun,
                    R.drawable.o_motianlun, 59500, -50000, -56070, 0, 0, 0 };
         } else {
            if (models[41] != null)
               models[41].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_motianlun));
         }

         if (!loaded) {
            RenderConfig.slots[42] = new int[] { R.raw.o_lu_deng,
                    R.drawable.o_lu_deng, 40500, -37000, -38070, 0, 0, 0 };
         } else {
            if (models[42] != null)
               models[42].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_lu_deng));
         }

         if (!loaded) {
            RenderConfig.slots[43] = new int[] { R.raw.o_wandao_jitantou,
                    R.drawable.o_wandao_jitantou, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[43] != null)
               models[43].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_wandao_jitantou));
         }

         if (!loaded) {
            RenderConfig.slots[44] = new int[] { R.raw.o_xian_ren1_1,
                    R.drawable.o_xian_ren1_1, 20500, -20000, -20070, 0, 0, 0 };
         } else {
            if (models[44] != null)
               models[44].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xian_ren1_1));
         }
         // Several entries share one drawable; for example, 44 and 45 both use o_xian_ren1_1, and
         // the rebinding branch resolves that texture again for each entry.
         if (!loaded) {
            RenderConfig.slots[45] = new int[] { R.raw.o_xian_ren1_2,
                    R.drawable.o_xian_ren1_1, 20500, -20000, -20070, 0, 0, 0 };
         } else {
            if (models[45] != null)
               models[45].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xian_ren1_1));
         }
         if (!loaded) {
            RenderConfig.slots[46] = new int[] { R.raw.o_xian_ren2_1,
                    R.drawable.o_xian_ren2_1, 14500, -13000, -13070, 0, 0, 0 };
         } else {
            if (models[46] != null)
               models[46].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xian_ren2_1));
         }
         if (!loaded) {
            RenderConfig.slots[47] = new int[] { R.raw.o_xian_ren2_2,
                    R.drawable.o_xian_ren2_1, 20500, -20000, -20070, 0, 0, 0 };
         } else {
            if (models[47] != null)
               models[47].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xian_ren2_1));
         }
         if (!loaded) {
            RenderConfig.slots[48] = new int[] { R.raw.o_sha_hao1_1,
                    R.drawable.o_sha_hao, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[48] != null)
               models[48].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_sha_hao));
         }
         if (!loaded) {
            RenderConfig.slots[49] = new int[] { R.raw.o_sha_hao1_2,
                    R.drawable.o_sha_hao, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[49] != null)
               models[49].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_sha_hao));
         }
         if (!loaded) {
            RenderConfig.slots[50] = new int[] { R.raw.o_shamo_build0,
                    R.drawable.o_shamo_build0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[50] != null)
               models[50].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_shamo_build0));
         }
         if (!loaded) {
            RenderConfig.slots[51] = new int[] { R.raw.o_shamo_build1,
                    R.drawable.o_shamo_build1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[51] != null)
               models[51].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_shamo_build1));
         }
         if (!loaded) {
            RenderConfig.slots[52] = new int[] { R.raw.o_jin_zi_ta1,
                    R.drawable.o_jin_zi_ta, 50500, -49000, -50070, 0, 0, 0 };
         } else {
            if (models[52] != null)
               models[52].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_jin_zi_ta));
         }
         if (!loaded) {
            RenderConfig.slots[53] = new int[] { R.raw.o_jin_zi_ta2,
                    R.drawable.o_jin_zi_ta, 50500, -49000, -50070, 0, 0, 0 };
         } else {
            if (models[53] != null)
               models[53].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_jin_zi_ta));
         }
         if (!loaded) {
            RenderConfig.slots[54] = new int[] { R.raw.o_shishen_ren,
                    R.drawable.o_shishen_ren, 50500, -49000, -50070, 0, 0, 0 };
         } else {
            if (models[54] != null)
               models[54].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_shishen_ren));
         }
         if (!loaded) {
            RenderConfig.slots[55] = new int[] { R.raw.o_qiu_build0,
                    R.drawable.o_qiu_build0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[55] != null)
               models[55].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_build0));
         }
         if (!loaded) {
            RenderConfig.slots[56] = new int[] { R.raw.o_qiu_build1,
                    R.drawable.o_qiu_build1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[56] != null)
               models[56].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_build1));
         }
         if (!loaded) {
            RenderConfig.slots[57] = new int[] { R.raw.o_qiu_fengche,
                    R.drawable.o_qiu_fengche, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[57] != null)
               models[57].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_fengche));
         }
         if (!loaded) {
            RenderConfig.slots[58] = new int[] { R.raw.o_qiu_paifang,
                    R.drawable.o_qiu_paifang, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[58] != null)
               models[58].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_paifang));
         }
         if (!loaded) {
            RenderConfig.slots[59] = new int[] { R.raw.o_qiu_shu_11_1,
                    R.drawable.o_qiu_shu_11_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[59] != null)
               models[59].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_11_1));
         }
         if (!loaded) {
            RenderConfig.slots[60] = new int[] { R.raw.o_qiu_shu_11_2,
                    R.drawable.o_qiu_shu_11_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[60] != null)
               models[60].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_11_1));
         }
         if (!loaded) {
            RenderConfig.slots[61] = new int[] { R.raw.o_qiu_shu_12_1,
                    R.drawable.o_qiu_shu_11_1, 20500, -19000, -15070, 0, 0, 0 };
         } else {
            if (models[61] != null)
               models[61].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_11_1));
         }
         if (!loaded) {
            RenderConfig.slots[62] = new int[] { R.raw.o_qiu_shu_12_2,
                    R.drawable.o_qiu_shu_11_1, 20500, -19000, -15070, 0, 0, 0 };
         } else {
            if (models[62] != null)
               models[62].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_11_1));
         }
         if (!loaded) {
            RenderConfig.slots[63] = new int[] { R.raw.o_qiu_shu_21_1,
                    R.drawable.o_qiu_shu_21_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[63] != null)
               models[63].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_21_1));
         }
         if (!loaded) {
            RenderConfig.slots[64] = new int[] { R.raw.o_qiu_shu_21_2,
                    R.drawable.o_qiu_shu_21_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[64] != null)
               models[64].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_21_1));
         }
         if (!loaded) {
            RenderConfig.slots[65] = new int[] { R.raw.o_qiu_shu_22_1,
                    R.drawable.o_qiu_shu_21_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[65] != null)
               models[65].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_21_1));
         }
         if (!loaded) {
            RenderConfig.slots[66] = new int[] { R.raw.o_qiu_shu_22_2,
                    R.drawable.o_qiu_shu_21_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[66] != null)
               models[66].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_qiu_shu_21_1));
         }
         if (!loaded) {
            RenderConfig.slots[67] = new int[] { R.raw.o_xue_build0,
                    R.drawable.o_xue_build0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[67] != null)
               models[67].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_build0));
         }
         if (!loaded) {
            RenderConfig.slots[68] = new int[] { R.raw.o_xue_build1,
                    R.drawable.o_xue_build1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[68] != null)
               models[68].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_build1));
         }
         if (!loaded) {
            RenderConfig.slots[69] = new int[] { R.raw.o_xue_build2,
                    R.drawable.o_xue_build2, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[69] != null)
               models[69].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_build2));
         }
         if (!loaded) {
            RenderConfig.slots[70] = new int[] { R.raw.o_xue_build3,
                    R.drawable.o_xue_build3, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[70] != null)
               models[70].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_build3));
         }
         if (!loaded) {
            RenderConfig.slots[71] = new int[] { R.raw.o_xue_ren0,
                    R.drawable.o_xue_ren0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[71] != null)
               models[71].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_ren0));
         }
         if (!loaded) {
            RenderConfig.slots[72] = new int[] { R.raw.o_xue_ren1,
                    R.drawable.o_xue_ren0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[72] != null)
               models[72].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_ren0));
         }
         if (!loaded) {
            RenderConfig.slots[73] = new int[] { R.raw.o_xue_shu_11_1,
                    R.drawable.o_xue_shu_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[73] != null)
               models[73].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_1));
         }
         if (!loaded) {
            RenderConfig.slots[74] = new int[] { R.raw.o_xue_shu_11_2,
                    R.drawable.o_xue_shu_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[74] != null)
               models[74].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_1));
         }
         if (!loaded) {
            RenderConfig.slots[75] = new int[] { R.raw.o_xue_shu_12_1,
                    R.drawable.o_xue_shu_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[75] != null)
               models[75].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_1));
         }
         if (!loaded) {
            RenderConfig.slots[76] = new int[] { R.raw.o_xue_shu_12_2,
                    R.drawable.o_xue_shu_1, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[76] != null)
               models[76].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_1));
         }
         if (!loaded) {
            RenderConfig.slots[77] = new int[] { R.raw.o_xue_shu_21_1,
                    R.drawable.o_xue_shu_2, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[77] != null)
               models[77].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_2));
         }
         if (!loaded) {
            RenderConfig.slots[78] = new int[] { R.raw.o_xue_shu_21_2,
                    R.drawable.o_xue_shu_2, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[78] != null)
               models[78].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_2));
         }
         if (!loaded) {
            RenderConfig.slots[79] = new int[] { R.raw.o_xue_shu_22_1,
                    R.drawable.o_xue_shu_2, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[79] != null)
               models[79].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_2));
         }
         if (!loaded) {
            RenderConfig.slots[80] = new int[] { R.raw.o_xue_shu_22_2,
                    R.drawable.o_xue_shu_2, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[80] != null)
               models[80].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_2));
         }
         if (!loaded) {
            RenderConfig.slots[81] = new int[] { R.raw.o_xue_shu_31_1,
                    R.drawable.o_xue_shu_3, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[81] != null)
               models[81].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_3));
         }
         if (!loaded) {
            RenderConfig.slots[82] = new int[] { R.raw.o_xue_shu_31_2,
                    R.drawable.o_xue_shu_3, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[82] != null)
               models[82].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_3));
         }
         if (!loaded) {
            RenderConfig.slots[83] = new int[] { R.raw.o_xue_shu_32_1,
                    R.drawable.o_xue_shu_3, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[83] != null)
               models[83].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_3));
         }
         if (!loaded) {
            RenderConfig.slots[84] = new int[] { R.raw.o_xue_shu_32_2,
                    R.drawable.o_xue_shu_3, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[84] != null)
               models[84].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_xue_shu_3));
         }
         if (!loaded) {
            RenderConfig.slots[85] = new int[] { R.raw.o_fengshu_0,
                    R.drawable.o_fengshu_0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[85] != null)
               models[85].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_fengshu_0));
         }
         if (!loaded) {
            RenderConfig.slots[86] = new int[] { R.raw.o_fengshu_1,
                    R.drawable.o_fengshu_0, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[86] != null)
               models[86].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_fengshu_0));
         }
         if (!loaded) {
            RenderConfig.slots[87] = new int[] { R.raw.o_guanmu_0,
                    R.drawable.o_guanmu_0, 15500, -15000, -15070, 0, 0, 0 };
         } else {
            if (models[87] != null)
               models[87].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_guanmu_0));
         }
         if (!loaded) {
            RenderConfig.slots[88] = new int[] { R.raw.o_guanmu_1,
                    R.drawable.o_guanmu_1, 15500, -15000, -15070, 0, 0, 0 };
         } else {
            if (models[88] != null)
               models[88].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_guanmu_1));
         }
         if (!loaded) {
            RenderConfig.slots[89] = new int[] { R.raw.o_guanmu_2,
                    R.drawable.o_guanmu_2, 15500, -14000, -15070, 0, 0, 0 };
         } else {
            if (models[89] != null)
               models[89].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_guanmu_2));
         }
         if (!loaded) {
            RenderConfig.slots[90] = new int[] { R.raw.o_kaixuanmen,
                    R.drawable.o_kaixuanmen, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[90] != null)
               models[90].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_kaixuanmen));
         }
         if (!loaded) {
            RenderConfig.slots[91] = new int[] { R.raw.o_shanshi,
                    R.drawable.o_shanshi, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[91] != null)
               models[91].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_shanshi));
         }
         if (!loaded) {
            RenderConfig.slots[92] = new int[] { R.raw.o_wandao_jitantou1,
                    R.drawable.o_wandao_jitantou, 30500, -29000, -30070, 0, 0, 0 };
         } else {
            if (models[92] != null)
               models[92].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_wandao_jitantou));
         }

         if (!loaded) {
            // Entry 93 reuses the mesh resource of entry 91 with a different texture and smaller
            // ints, so that raw resource appears in two slots.
            RenderConfig.slots[93] = new int[] { R.raw.o_shanshi,
                    R.drawable.o_shanshi1, 15500, -15000, -15070, 0, 0, 0 };
         } else {
            if (models[93] != null)
               models[93].setTexture(gl, TextureUtil.drawableTexture(R.drawable.o_shanshi1));
         }


      }

   }

   /**
    * Loads all meshes, textures and sprites the scene uses and wires up Car's static sprites. The
    * first pass parses each model from a raw resource and creates it with its texture. A pass with
    * loaded already true keeps the ModelData objects and only rebinds texture ids, while bounds
    * and sprites are always rebuilt. GameConfig.loadProgress is bumped between steps as a running
    * count of completed steps.
    */
   public static void loadModels(GL10 gl, Context context) {
      if (initialized)
         return;
      // waterTexture has to be resolved before the sprites below, which take it as their texture.
      waterTexture = TextureUtil.drawableTexture(R.drawable.eau2);
      redTexture = TextureUtil.drawableTexture(R.drawable.car3d_red);
      GameConfig.loadProgress++;

      // 加载模型和纹理
      if (!loaded) {
         // Allocated only on the first pass and sized from RenderConfig.slots so that model ids
         // and slot indices line up. sprites and bounds below are reallocated on every pass,
         // replacing the old arrays.
         models = new ModelData[RenderConfig.slots.length];
      }
      sprites = new SpriteEntry[RenderConfig.slots.length];
      bounds = new ModelBounds[RenderConfig.slots.length];

      if (!loaded) {
         // Ids 0 to 4 and 12 to 17 all pass the same three ints (29500, -17000, -12607) and differ
         // only by mesh and texture.
         models[0] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.moto01), 29500, -17000, -12607,
                 TextureUtil.drawableTexture(R.drawable.moto01));
      } else {
         models[0].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.moto01));
      }

      // 120 << 10 equals 120 * 1024 = 122880; both forms appear below and give the same value.
      bounds[0] = new ModelBounds(120 << 10, 120 << 10);
      sprites[0] = new SpriteEntry(1, waterTexture);
      GameConfig.loadProgress++;
      if (!loaded) {
         models[1] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.moto02), 29500, -17000, -12607,
                 TextureUtil.drawableTexture(R.drawable.moto02));
      } else {
         models[1].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.moto02));
      }

      bounds[1] = new ModelBounds(144 << 10, 120 << 10);
      sprites[1] = new SpriteEntry(-1, waterTexture);
      GameConfig.loadProgress++;
      if (!loaded) {
         models[2] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.moto03), 29500, -17000, -12607,
                 TextureUtil.drawableTexture(R.drawable.moto03));
      } else {
         models[2].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.moto03));
      }

      bounds[2] = new ModelBounds(135 << 10, 96 << 10);
      sprites[2] = new SpriteEntry(0, waterTexture);
      GameConfig.loadProgress++;
      if (!loaded) {
         models[3] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.moto04), 29500, -17000, -12607,
                 TextureUtil.drawableTexture(R.drawable.moto04));
      } else {
         models[3].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.moto04));
      }

      bounds[3] = new ModelBounds(150 << 10, 96 << 10);
      sprites[3] = new SpriteEntry(waterTexture);
      GameConfig.loadProgress++;
      if (!loaded) {
         models[4] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.moto05), 29500, -17000, -12607,
                 TextureUtil.drawableTexture(R.drawable.moto05));
      } else {
         models[4].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.moto05));
      }

      bounds[4] = new ModelBounds(105325, 120 * 1024);
      sprites[4] = new SpriteEntry(waterTexture, (byte) 0);
      GameConfig.loadProgress++;

      if (!loaded) {
         // Model 5 takes much smaller ints than the other models, and its sprite uses the shan4
         // texture; updateLights later re-textures sprites[5] every step.
         models[5] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.car3d_daodan200), 218, -218, 218,
                 TextureUtil.drawableTexture(R.drawable.car3d_acc1));
      } else {
         models[5].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.car3d_acc1));

      }
      GameConfig.loadProgress++;
      // 8 * 1024 * 10 = 81920; ids 5, 6, 9 to 11, 18 and 20 to 22 all get bounds (34406, 81920).
      bounds[5] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[5] = new SpriteEntry(-8, TextureUtil
              .drawableTexture(R.drawable.shan4), (byte) 0);

      if (!loaded) {
         models[6] = new ModelData(gl, context.getResources()
                 .openRawResource(R.raw.fang_zb), 63500, -27000, -48070,
                 TextureUtil.drawableTexture(R.drawable.fang_zb));
      } else {
         models[6].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.fang_zb));
      }

      bounds[6] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[6] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);

      GameConfig.loadProgress++;

      if (!loaded) {
         models[7] = new ModelData(gl, context.getResources().openRawResource(R.raw.guan_kt),
                 12500, -13607, -9607, TextureUtil.drawableTexture(R.drawable.guan_kt));
      } else {
         models[7].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.guan_kt));
      }

      bounds[7] = new ModelBounds(150 * 1024, 96 * 1024);
      sprites[7] = new SpriteEntry(waterTexture);

      GameConfig.loadProgress++;

      // Model 8 starts on the first fire frame, and updateFire then cycles its texture through
      // fireTextures.
      if (!loaded) {
         models[8] = new ModelData(gl, context.getResources().openRawResource(R.raw.huo_yan1),
                 15500, -13607, -12500, TextureUtil.drawableTexture(R.drawable.huo_yan0));
      } else {
         models[8].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.huo_yan0));
      }

      bounds[8] = new ModelBounds(150 * 1024, 96 * 1024);
      sprites[8] = new SpriteEntry(waterTexture);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[9] = new ModelData(gl, context.getResources().openRawResource(R.raw.jin_bi),
                 59500, -53607, -115000, TextureUtil.drawableTexture(R.drawable.jin_bi_uv));
      } else {
         models[9].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.jin_bi_uv));
      }

      GameConfig.loadProgress++;
      bounds[9] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[9] = new SpriteEntry(-8, TextureUtil
              .drawableTexture(R.drawable.shan4), (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[10] = new ModelData(gl, context.getResources().openRawResource(R.raw.xiang_zi),
                 59500, -59500, -59500, TextureUtil.drawableTexture(R.drawable.xiang_zi_uv));
      } else {
         models[10].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.xiang_zi_uv));
      }

      bounds[10] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[10] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red),
              (byte) 0);

      GameConfig.loadProgress++;
      // Model 11 starts on bhz1, the first entry of sparkTextures, which updateSpark cycles.
      if (!loaded) {
         models[11] = new ModelData(gl, context.getResources().openRawResource(R.raw.bhz), 5000,
                 -5000, -5000, TextureUtil.drawableTexture(R.drawable.bhz1));
      } else {
         models[11].setTexture(gl, TextureUtil.drawableTexture(R.drawable.bhz1));
      }

      bounds[11] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[11] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[12] = new ModelData(gl, context.getResources().openRawResource(R.raw.moto06), 29500, -17000,
                 -12607, TextureUtil.drawableTexture(R.drawable.moto06));
      } else {
         models[12].setTexture(gl, TextureUtil.drawableTexture(R.drawable.moto06));
      }

      bounds[12] = new ModelBounds(105325, 120 * 1024);
      sprites[12] = new SpriteEntry(waterTexture, (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[13] = new ModelData(gl, context.getResources().openRawResource(R.raw.moto07), 29500, -17000,
                 -12607, TextureUtil.drawableTexture(R.drawable.moto07));
      } else {
         models[13].setTexture(gl, TextureUtil.drawableTexture(R.drawable.moto07));
      }
      bounds[13] = new ModelBounds(105325, 120 * 1024);
      sprites[13] = new SpriteEntry(waterTexture, (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[14] = new ModelData(gl, context.getResources().openRawResource(R.raw.moto08), 29500, -17000,
                 -12607, TextureUtil.drawableTexture(R.drawable.moto08));
      } else {
         models[14].setTexture(gl, TextureUtil.drawableTexture(R.drawable.moto08));
      }
      bounds[14] = new ModelBounds(105325, 120 * 1024);
      sprites[14] = new SpriteEntry(waterTexture, (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {

         models[15] = new ModelData(gl, context.getResources().openRawResource(R.raw.moto09), 29500, -17000,
                 -12607, TextureUtil.drawableTexture(R.drawable.moto09));
      } else {
         models[15].setTexture(gl, TextureUtil.drawableTexture(R.drawable.moto09));
      }
      bounds[15] = new ModelBounds(105325, 120 * 1024);
      sprites[15] = new SpriteEntry(waterTexture, (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[16] = new ModelData(gl, context.getResources().openRawResource(R.raw.moto10), 29500, -17000,
                 -12607, TextureUtil.drawableTexture(R.drawable.moto10));
      } else {
         models[16].setTexture(gl, TextureUtil.drawableTexture(R.drawable.moto10));
      }
      bounds[16] = new ModelBounds(105325, 120 * 1024);
      sprites[16] = new SpriteEntry(waterTexture, (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[17] = new ModelData(gl, context.getResources().openRawResource(R.raw.moto11), 29500, -17000,
                 -12607, TextureUtil.drawableTexture(R.drawable.moto11));
      } else {
         models[17].setTexture(gl, TextureUtil.drawableTexture(R.drawable.moto11));
      }
      bounds[17] = new ModelBounds(105325, 120 * 1024);
      sprites[17] = new SpriteEntry(waterTexture, (byte) 0);

      GameConfig.loadProgress++;
      if (!loaded) {
         models[18] = new ModelData(gl, context.getResources().openRawResource(R.raw.baoxiang),
                 40000, -40000, -40000, TextureUtil.drawableTexture(R.drawable.baoxiang));
      } else {
         models[18].setTexture(gl,
                 TextureUtil.drawableTexture(R.drawable.baoxiang));
      }

      bounds[18] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[18] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);

      // The channel id only picks which texture model 19 gets; the mesh and ints are the same in
      // both branches. Its bounds below are (0, 0), unlike every other id here.
      if(LogActivity.channelId.equals("3803")){
         if (!loaded) {
            models[19] = new ModelData(gl, context.getResources().openRawResource(R.raw.baidu_ad),
                    59500, -50000, -56070, TextureUtil.drawableTexture(R.drawable.baidu_ad));
         } else {
            models[19].setTexture(gl, TextureUtil.drawableTexture(R.drawable.baidu_ad));
         }
      }else {
         if (!loaded) {
            models[19] = new ModelData(gl, context.getResources().openRawResource(R.raw.baidu_ad),
                    59500, -50000, -56070, TextureUtil.drawableTexture(R.drawable.alluser_ad));
         } else {
            models[19].setTexture(gl, TextureUtil.drawableTexture(R.drawable.alluser_ad));
         }
      }


      bounds[19] = new ModelBounds(0, 0);
      sprites[19] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);


      if (!loaded) {
         models[20] = new ModelData(gl, context.getResources().openRawResource(R.raw.build_dong),
                 20500, -19000, -20070, TextureUtil.drawableTexture(R.drawable.build_dong));
      } else {
         models[20].setTexture(gl, TextureUtil.drawableTexture(R.drawable.build_dong));
      }

      bounds[20] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[20] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);


      if (!loaded) {
         models[21] = new ModelData(gl, context.getResources().openRawResource(R.raw.build4),
                 59500, -50000, -56070, TextureUtil.drawableTexture(R.drawable.build4));
      } else {
         models[21].setTexture(gl, TextureUtil.drawableTexture(R.drawable.build4));
      }

      bounds[21] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[21] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);

      // Model 22 starts on frame 4 of the boost textures, and updateBoost then replaces it by
      // time.
      if (!loaded) {
         models[22] = new ModelData(gl, context.getResources().openRawResource(R.raw.jia_su_xiantiao),
                 12500, -22500, -16070, TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao4));
      } else {
         models[22].setTexture(gl, TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao4));
      }

      bounds[22] = new ModelBounds(34406, 8 * 1024 * 10);
      sprites[22] = new SpriteEntry(3, TextureUtil.drawableTexture(R.drawable.car3d_red), (byte) 0);






      // Must come before loaded is set, so that on the first pass loadExtraModels still sees
      // loaded false and writes the scenery descriptors.
      loadExtraModels(gl);
      loaded = true;

      // 设置一些纹理
      crashTexture1 = TextureUtil.drawableTexture(R.drawable.car3d_pengzhuang1);
      crashTexture2 = TextureUtil.drawableTexture(R.drawable.car3d_pengzhuang2);
      crashTexture3 = TextureUtil.drawableTexture(R.drawable.car3d_pengzhuang3);
      GameConfig.loadProgress++;
      exhaustTextures[0] = TextureUtil.drawableTexture(R.drawable.exhaust01);
      exhaustTextures[1] = TextureUtil.drawableTexture(R.drawable.exhaust02);
      exhaustTextures[2] = TextureUtil.drawableTexture(R.drawable.exhaust03);

      // fireTextures, sparkTextures and boostTextures are replaced by new arrays here, while
      // exhaustTextures and explosionTextures are filled in place.
      fireTextures = new int[] { TextureUtil.drawableTexture(R.drawable.huo_yan0),
              TextureUtil.drawableTexture(R.drawable.huo_yan1),
              TextureUtil.drawableTexture(R.drawable.huo_yan2), };

      sparkTextures = new int[] { TextureUtil.drawableTexture(R.drawable.bhz1), TextureUtil.drawableTexture(R.drawable.bhz2),
              TextureUtil.drawableTexture(R.drawable.bhz3), };

      boostTextures = new int[] { TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao0),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao1),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao2),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao3),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao4),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao5),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao6),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao7),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao8),
              TextureUtil.drawableTexture(R.drawable.jia_su_xiaotiao9),

      };
      GameConfig.loadProgress++;

      // Six distinct frames are resolved here; indices 6 to 9 are copied from these just below, so
      // this step has to come first.
      explosionTextures[0] = TextureUtil.drawableTexture(R.drawable.baozha1);
      explosionTextures[1] = TextureUtil.drawableTexture(R.drawable.baozha2);
      explosionTextures[2] = TextureUtil.drawableTexture(R.drawable.baozha3);
      explosionTextures[3] = TextureUtil.drawableTexture(R.drawable.baozha4);
      explosionTextures[4] = TextureUtil.drawableTexture(R.drawable.baozha5);
      explosionTextures[5] = TextureUtil.drawableTexture(R.drawable.baozha6);

      GameConfig.loadProgress++;

      // the last frames play the explosion backwards
      explosionTextures[6] = explosionTextures[4];
      explosionTextures[7] = explosionTextures[3];
      explosionTextures[8] = explosionTextures[2];
      explosionTextures[9] = explosionTextures[1];

      GameConfig.loadProgress++;

      // Built after exhaustTextures is filled, so the sprite receives a resolved id rather than
      // the initial 0.
      Car.exhaustSprite = new Sprite(0, -14, 10, 20, exhaustTextures[0]);

      // Player and NPC sprites are created only in mode 1; in other modes those Car fields are
      // left as they were, and playerTexture and npcTextures stay 0.
      if (GameConfig.mode == 1) {
         playerTexture = TextureUtil.assetTexture(context, "me.png");
         npcTextures[0] = TextureUtil.assetTexture(context, "npc0.png");
         npcTextures[1] = TextureUtil.assetTexture(context, "npc1.png");
         npcTextures[2] = TextureUtil.assetTexture(context, "npc2.png");
         npcTextures[3] = TextureUtil.assetTexture(context, "npc3.png");
         npcTextures[4] = TextureUtil.assetTexture(context, "npc4.png");
         npcTextures[5] = TextureUtil.assetTexture(context, "npc5.png");
         npcTextures[6] = TextureUtil.assetTexture(context, "npc6.png");
         npcTextures[7] = TextureUtil.assetTexture(context, "npc7.png");
         // This branch adds 3 to loadProgress, so the final count is 3 higher in mode 1 than in
         // other modes.
         GameConfig.loadProgress += 2;
         // The player sprite is narrower (6 by 24) than the NPC sprites (10 by 40); all of them
         // share -20 and -14 as the first two arguments.
         Car.mePlayerSprite = new Sprite(-20, -14, 6, 24, playerTexture);

         Car.npcSprite0 = new Sprite(-20, -14, 10, 40, npcTextures[0]);
         Car.npcSprite1 = new Sprite(-20, -14, 10, 40, npcTextures[1]);

         Car.npcSprite2 = new Sprite(-20, -14, 10, 40, npcTextures[2]);
         Car.npcSprite3 = new Sprite(-20, -14, 10, 40, npcTextures[3]);

         Car.npcSprite4 = new Sprite(-20, -14, 10, 40, npcTextures[4]);
         Car.npcSprite5 = new Sprite(-20, -14, 10, 40, npcTextures[5]);

         Car.npcSprite6 = new Sprite(-20, -14, 10, 40, npcTextures[6]);
         Car.npcSprite7 = new Sprite(-20, -14, 10, 40, npcTextures[7]);
         GameConfig.loadProgress++;
      }
      // Both crash sprites start on crashTexture1 and differ only in the first argument, -16
      // versus 16; updateLights re-textures them.
      Car.crashLeft = new Sprite(-16, crashTexture1, (byte) 0);
      Car.crashRight = new Sprite(16, crashTexture1, (byte) 0);
      // Two explosion sprites, of size 40 and 64, start on the first explosion frame and are
      // stepped separately by advanceExplosion and advanceExplosionAlt.
      Car.explosionSmall = new Sprite(0, -11, 40, 40, explosionTextures[0]);
      Car.explosionLarge = new Sprite(0, -11, 64, 64, explosionTextures[0]);
      GameConfig.loadProgress++;

      // Set last, so an exception part-way through leaves initialized false and a later call runs
      // again; if loaded was already set by then, that call takes the rebinding branches.
      initialized = true;
   }

   /**
    * Shows the current frame on the small explosion sprite, then advances the counter. It returns
    * false exactly when the frame has wrapped to 0, once per ten calls. Trace: with explodeFrame
    * at 9, explosionTextures[9] is shown, ++ gives 10, 10 % 10 = 0 is stored, and the call returns
    * false; the next call starts again at frame 0.
    */
   public static boolean advanceExplosion() {
      Car.explosionSmall.setTexture(explosionTextures[explodeFrame]);
      // The pre-incremented value is reduced modulo 10 and stored, and the assignment overwrites
      // the increment itself.
      explodeFrame = ++explodeFrame % 10;
      return explodeFrame != 0;
   }

   /**
    * Picks the fire frame from GameData.frameTime, moving one frame every 10 units in a 0, 1, 2
    * cycle. For example, frameTime 47 gives 47 / 10 = 4 and 4 % 3 = 1, so huo_yan1 is shown.
    * Nothing changes while gameState is negative.
    */
   public static void updateFire() {
      if (GameData.gameState >= 0)
         try {
            models[8].setTexture(fireTextures[(int) ((GameData.frameTime / 10) % 3)]);
         } catch (Exception e) {
            System.out.println("bug------------------");
            e.printStackTrace();
         }
   }

   /**
    * Depends only on the clock, not on game state: the frame changes every 100 ms and repeats
    * every second. For example, 12345 ms gives 123 % 10 = 3, so boostTextures[3] goes onto model
    * 22.
    */
   public static void updateBoost() {
      try {
         models[22].setTexture(boostTextures[(int) ((System.currentTimeMillis() / 100) % 10)]);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Same stepping as advanceExplosion, applied to the large sprite with its own counter and its
    * own false-on-wrap result.
    */
   public static boolean advanceExplosionAlt() {
      Car.explosionLarge.setTexture(explosionTextures[explodeFrameAlt]);
      explodeFrameAlt = ++explodeFrameAlt % 10;
      return explodeFrameAlt != 0;
   }

   /**
    * Moves model 11 through the three spark frames, one every 100 ms for a 300 ms cycle; for
    * example, 1000 ms gives 10 % 3 = 1.
    */
   public static void updateSpark() {

      try {
         models[11].setTexture(sparkTextures[(int) ((System.currentTimeMillis() / 100) % 3)]);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Advances sprites[5] through the ten explosion frames and rotates the crash textures on each
    * call. smokeFrame and lightPhase advance together, so their cycles of 10 and 3 realign every
    * 30 calls. sprites[5] must exist, so loadModels has to have run first.
    */
   public static void updateLights() {
      sprites[5].setTexture(explosionTextures[smokeFrame]);
      smokeFrame = ++smokeFrame % 10;

      // The increment happens before the test, so the first call after loading shows phase 1.
      // Trace of the three phases: 0 puts textures 1 and 3 on left and right, 1 gives 2 and 1, and
      // 2 gives 3 and 2, so each side shows every crash texture once per cycle.
      lightPhase = ++lightPhase % 3;
      if (lightPhase == 0) {
         Car.crashLeft.setTexture(crashTexture1);
         Car.crashRight.setTexture(crashTexture3);
      } else if (lightPhase == 1) {
         Car.crashLeft.setTexture(crashTexture2);
         Car.crashRight.setTexture(crashTexture1);
      } else if (lightPhase == 2) {
         Car.crashLeft.setTexture(crashTexture3);
         Car.crashRight.setTexture(crashTexture2);
      } else if (lightPhase == 3) {
         Car.crashLeft.setTexture(crashTexture1);
         Car.crashRight.setTexture(crashTexture1);
      } else if (lightPhase == 4) {
         Car.crashLeft.setTexture(crashTexture3);
         Car.crashRight.setTexture(crashTexture3);
      } else if (lightPhase == 5) {
         Car.crashLeft.setTexture(crashTexture2);
         Car.crashRight.setTexture(crashTexture2);
      } else if (lightPhase == 6) {
         Car.crashLeft.setTexture(crashTexture3);
         Car.crashRight.setTexture(crashTexture1);
      } else if (lightPhase == 7) {
         Car.crashLeft.setTexture(crashTexture1);
         Car.crashRight.setTexture(crashTexture2);
      } else if (lightPhase == 8) {
         Car.crashLeft.setTexture(crashTexture2);
         Car.crashRight.setTexture(crashTexture1);
      }
   }
}
