package com.veltenia.voidcrafting.recipe;

import com.veltenia.voidcrafting.VoidCrafting;
import com.veltenia.voidcrafting.advancement.ModCriteria;

import java.util.Random;

import net.minecraft.class_1277;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2189;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_241;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3956;
import net.minecraft.class_5321;

/**
 * The recipe class for VoidCrafting.
 * @param input The input ingredient.
 * @param x The x offset of the void crafting location.
 * @param z The z offset of the void crafting location.
 * @param radius The radius around the offset the item can be dropped within.
 * @param worldKey The dimension that The Void is in.
 * @param absolute Whether the x and z offsets are relative to the item or absolute.
 * @param replicate Whether the result should match the input item, creating a replication effect.
 * @param result The output ItemStack. If the recipe is a replication recipe, it is not used for the dropped items.
 * @param id The ID of the recipe.
 */
public record VoidRecipe(class_1856 input, float x, float z, float radius, class_5321<class_1937> worldKey,
                         boolean absolute, boolean replicate, class_1799 result, class_2960 id) implements class_1860<class_1277> {

    public static final class_2960 ID = VoidCrafting.id("void_crafting");

    public static class_241 getPosition(float radius, Random random) {
        // Random angle in [0, 2π)
        float angle = random.nextFloat(6.2831855F);
        float cos = class_3532.method_15362(angle);
        float sin = class_3532.method_15374(angle);
        // The point lies on the circle of this radius, not inside it. With radius 2 and angle π/2,
        // it is (0, -2).
        return new class_241(radius * cos, radius * -sin);
    }

    /**
     * Finds whether the recipe is valid.
     * @return {@code true} if the recipe is not a regular recipe with an empty output ItemStack; {@code false} otherwise.
     */
    public boolean isValid() {
        // Replication recipes are valid even with an empty result, because result is not used for
        // their drops.
        return replicate || !result.method_7960();
    }

    /**
     * Finds The Void world from a defined RegistryKey.
     * @param world Any known world. This is necessary to find The Void.
     * @return The found world, or null if it doesn't exist or the world has no server.
     */
    public class_1937 getWorld(class_1937 world) {
        if (world.method_8503() == null) {
            return null;
        }
        return world.method_8503().method_3847(worldKey);
    }

    /**
     * Finds the correct output ItemStack, setting the count of a replicated stack to 1.
     * @param itemEntity A previous ItemEntity to use as a base. Used by recipes that replicate their input.
     * @return The output ItemStack.
     */
    public class_1799 getStack(class_1542 itemEntity) {
        class_1799 stack = (replicate ? itemEntity.method_6983() : result).method_7972();
        if (replicate) {
            // Count is forced to 1 because dropItems spawns one entity per input item. Replicating
            // a stack of 5 gives 5 entities of 1, not 25 items.
            stack.method_7939(1);
        }
        return stack;
    }

    /**
     * Used by {@link VoidRecipe#dropItems(class_1542, class_1937)}. Checks if the items are about to be dropped in an air block at height 0.
     * @param y The y value returned from the heightmap set in that method.
     * @param world The world passed into the method.
     * @param posX The x used by the method.
     * @param posZ The z used by the method.
     * @return {@code true} if the item is about to be dropped in thin air; {@code false} otherwise.
     */
    public boolean isVoid(int y, class_1937 world, float posX, float posZ) {
        return y == 0 && world.method_8320(new class_2338(posX, y, posZ)).method_26204() instanceof class_2189;
    }

    /**
     * Drops one output item entity for each item in the input ItemEntity's stack.
     * @param itemEntity A previous ItemEntity to use as a base, typically a dropped input item.
     * @param world The world to drop the items in.
     */
    public void dropItems(class_1542 itemEntity, class_1937 world) {
        // Makes one attempt per item in the input stack. A stack of 3 gives up to 3 drops, fewer
        // if some points land over the void.
        for (int i = 0; i < itemEntity.method_6983().method_7947(); i++) {
            class_241 pos = getPosition(radius, world.field_9229);
            float posX = pos.field_1343 + x + (absolute ? 0 : (float) itemEntity.method_23317());
            float posZ = pos.field_1342 + z + (absolute ? 0 : (float) itemEntity.method_23321());
            int y = world.method_8624(class_2902.class_2903.field_13202, class_3532.method_15375(posX), class_3532.method_15375(posZ));
            // An item that would land over the void is skipped, not spawned, so it produces no
            // output.
            if (isVoid(y, world, posX, posZ)) {
                continue;
            }
            world.method_8649(new class_1542(world, posX, y, posZ, getStack(itemEntity)));
        }
    }

    /**
     * If the input ItemEntity has a defined thrower, trigger the void crafting advancement criterion on them.
     * @param itemEntity A previous ItemEntity to use as a base, typically a dropped input item.
     * @param world The world used to look up the thrower.
     */
    public void triggerCriterion(class_1542 itemEntity, class_1937 world) {
        if (itemEntity.method_6978() != null) {
            class_1657 player = world.method_18470(itemEntity.method_6978());
            if (player != null) {
                // Reports the full input stack count, including items later skipped over the void.
                ModCriteria.VOID_CRAFT_SUCCESS.trigger((class_3222) player, id, itemEntity.method_6983().method_7947());
            }
        }
    }

    @Override
    public boolean method_8115(class_1277 inventory, class_1937 world) {
        // Only slot 0 is checked, and an inventory with no slots never matches.
        return inventory.method_5439() >= 1 && input.method_8093(inventory.method_5438(0));
    }

    @Override
    public class_1799 method_8116(class_1277 inventory) {
        return null;
    }

    @Override
    public boolean method_8113(int width, int height) {
        return false;
    }

    @Override
    public class_1799 method_8110() {
        return result;
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_3956<?> method_17716() {
        return Type.INSTANCE;
    }

    @Override
    public class_1865<?> method_8119() {
        return VoidRecipeSerializer.INSTANCE;
    }

    public static class Type implements class_3956<VoidRecipe> {
        public static final Type INSTANCE = new Type();
    }

    public static void register() {
        // The type and the serializer are registered under the same ID.
        class_2378.method_10230(class_2378.field_17597, ID, Type.INSTANCE);
        class_2378.method_10230(class_2378.field_17598, ID, VoidRecipeSerializer.INSTANCE);
    }
}
