// Stand-in for the Minecraft members that the mod calls; it is not the game.
package net.minecraft

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.*
import java.util.function.Predicate
import kotlin.math.*
import net.minecraft.server.MinecraftServer

data class class_2960(val namespace: String, val path: String) {
    /**
     * Characters are not checked here, unlike Minecraft, where an identifier with invalid
     * characters throws an exception.
     */
    constructor(id: String) : this(id.substringBefore(':', "minecraft"), id.substringAfter(':'))

    override fun toString() = "$namespace:$path"
}

data class class_5321<T>(val value: class_2960) {
    companion object {
        @JvmStatic fun <T> method_29179(registry: class_5321<out class_2378<T>>, value: class_2960) = class_5321<T>(value)
    }
}

class class_2378<T> {
    val entries = HashMap<class_2960, T>()

    companion object {
        @JvmField val field_17597 = class_2378<class_3956<*>>()
        @JvmField val field_17598 = class_2378<class_1865<*>>()
        @JvmField val field_25298 = class_5321<class_2378<class_1937>>(class_2960("dimension"))

        @JvmStatic fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T) = entry.also { registry.entries[id] = it }
    }
}

interface class_3956<T>

interface class_1865<T : class_1860<*>> {
    fun method_8121(id: class_2960, json: JsonObject): T
}

interface class_1860<C> {
    fun method_8115(inventory: C, world: class_1937): Boolean
    fun method_8116(inventory: C): class_1799
    fun method_8113(width: Int, height: Int): Boolean
    fun method_8110(): class_1799
    fun method_8114(): class_2960
    fun method_17716(): class_3956<*>
    fun method_8119(): class_1865<*>
}

class class_1863 {
    @JvmField val recipes = ArrayList<class_1860<*>>()

    fun <C, T : class_1860<C>> method_8132(type: class_3956<T>, inventory: C, world: class_1937) =
        Optional.ofNullable(recipes.firstOrNull { it.method_17716() == type && (it as T).method_8115(inventory, world) } as T?)

    companion object {
        // An unknown type fails with a NullPointerException in this stub, unlike Minecraft, which
        // throws a JsonSyntaxException.
        @JvmStatic fun method_17720(id: class_2960, json: JsonObject) =
            class_2378.field_17598.entries[class_2960(json["type"].asString)]!!.method_8121(id, json)
    }
}

class class_1799(val item: class_2960, private var count: Int) {
    fun method_7960() = count <= 0
    fun method_7972() = class_1799(item, count)
    fun method_7947() = count
    fun method_7939(count: Int) { this.count = count }

    override fun toString() = "$count $item"

    companion object {
        @JvmField val field_8037 = class_1799(class_2960("air"), 0)
    }
}

class class_1856(val item: class_2960) {
    fun method_8093(stack: class_1799) = stack.item == item

    companion object {
        @JvmStatic fun method_8102(json: JsonElement) = class_1856(class_2960(json.asJsonObject["item"].asString))
    }
}

object class_1869 {
    @JvmStatic fun method_8155(json: JsonObject) = class_1799(class_2960(json["item"].asString), json["count"]?.asInt ?: 1)
}

class class_1277(vararg val stacks: class_1799) {
    fun method_5439() = stacks.size
    fun method_5438(slot: Int) = stacks[slot]
}

open class class_1297

class class_1542 @JvmOverloads constructor(
    world: class_1937, val x: Double, val y: Double, val z: Double, val stack: class_1799, val thrower: UUID? = null,
) : class_1297() {
    fun method_23317() = x
    fun method_23318() = y
    fun method_23321() = z
    fun method_6983() = stack
    fun method_6978() = thrower
    override fun toString() = "$stack at $x $y $z"
}

open class class_1657 : class_1297() {
    val uuid: UUID = UUID.randomUUID()
}

class class_3222 : class_1657()

open class class_2248

class class_2189 : class_2248()

class class_2680(val block: class_2248) {
    fun method_26204() = block
}

data class class_2338(val x: Int, val y: Int, val z: Int) {
    constructor(x: Double, y: Double, z: Double) : this(floor(x).toInt(), floor(y).toInt(), floor(z).toInt())
}

class class_2902 {
    enum class class_2903 { field_13202 }
}

class class_241(@JvmField val field_1343: Float, @JvmField val field_1342: Float)

object class_3532 {
    @JvmStatic fun method_15362(value: Float) = cos(value)
    @JvmStatic fun method_15374(value: Float) = sin(value)
    @JvmStatic fun method_15375(value: Float) = floor(value).toInt()
}

class class_1937(val server: MinecraftServer, val bottom: Int) {
    @JvmField val field_9229 = Random()
    @JvmField val blocks = HashSet<class_2338>()
    @JvmField val entities = ArrayList<class_1297>()

    fun method_8503() = server
    fun method_8433() = server.recipes
    fun method_31607() = bottom
    fun method_8320(pos: class_2338) = class_2680(if (pos in blocks) class_2248() else class_2189())
    /**
     * The heightmap type is ignored here, unlike Minecraft, where it decides which blocks count
     * toward the top.
     */
    fun method_8624(type: class_2902.class_2903, x: Int, z: Int) =
        blocks.filter { it.x == x && it.z == z }.maxOfOrNull { it.y + 1 } ?: bottom
    fun method_8649(entity: class_1297) = entities.add(entity)
    fun method_18470(uuid: UUID): class_1657? = server.player.takeIf { it.uuid == uuid }
}

abstract class class_4558<C> {
    @JvmField val conditions = ArrayList<C>()
    @JvmField val granted = ArrayList<C>()

    abstract fun method_794(): class_2960
    abstract fun method_27854(json: JsonObject): C

    protected fun method_22510(player: class_3222, test: Predicate<C>) {
        // The player is ignored in this stub, and every passing condition goes into one list;
        // Minecraft checks only the conditions that player's advancements track and grants them to
        // that player.
        conditions.filterTo(granted) { test.test(it) }
    }
}
