/*
 * Turns items that fall out of the bottom of a world into void-crafting results. After registering
 * the recipe and criteria, it handles each entity unload and looks up the first void recipe that
 * matches a qualifying item's stack, then drops the output in that recipe's world before firing
 * the criterion.
 */
package com.veltenia.voidcrafting;

import com.veltenia.voidcrafting.advancement.ModCriteria;
import com.veltenia.voidcrafting.recipe.VoidRecipe;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_2960;

public class VoidCrafting implements ModInitializer {

    public static class_2960 id(String path) {
        return new class_2960("voidcrafting", path);
    }

    @Override
    public void onInitialize() {
        VoidRecipe.register();
        ModCriteria.register();
        ServerEntityEvents.ENTITY_UNLOAD.register((entity, world) -> {
            // Only items below the world's lowest height count: in the test overworld, with its
            // bottom at -64, an item at y -130 does.
            if (entity instanceof class_1542 item && item.method_23318() < world.method_31607()) {
                world.method_8433().method_8132(VoidRecipe.Type.INSTANCE, new class_1277(item.method_6983()), world).ifPresent(recipe -> {
                    class_1937 voidWorld = recipe.getWorld(world);
                    if (voidWorld != null) {
                        recipe.dropItems(item, voidWorld);
                        recipe.triggerCriterion(item, world);
                    }
                });
            }
        });
    }
}
