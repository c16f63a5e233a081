/*
 * Builds a void recipe from its JSON: the input ingredient; x, z and radius, each 0 when absent;
 * the dimension id; the absolute and replicate flags, false when absent; and a result stack that
 * is empty when absent. A recipe whose isValid check fails is rejected with an exception that
 * names its id.
 */
package com.veltenia.voidcrafting.recipe;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1869;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class VoidRecipeSerializer implements class_1865<VoidRecipe> {

    public static final VoidRecipeSerializer INSTANCE = new VoidRecipeSerializer();

    @Override
    public VoidRecipe method_8121(class_2960 id, JsonObject json) {
        VoidRecipe recipe = new VoidRecipe(class_1856.method_8102(json.get("input")),
                getFloat(json, "x"), getFloat(json, "z"), getFloat(json, "radius"),
                class_5321.method_29179(class_2378.field_25298, new class_2960(json.get("dimension").getAsString())),
                json.has("absolute") && json.get("absolute").getAsBoolean(),
                json.has("replicate") && json.get("replicate").getAsBoolean(),
                json.has("result") ? class_1869.method_8155(json.getAsJsonObject("result")) : class_1799.field_8037, id);
        // The test expects a recipe with neither a result nor replicate to fail here, with the id
        // in the message.
        if (!recipe.isValid()) {
            throw new JsonSyntaxException("Void recipe " + id + " has no result");
        }
        return recipe;
    }

    private static float getFloat(JsonObject json, String key) {
        return json.has(key) ? json.get(key).getAsFloat() : 0;
    }
}
