// Stand-in for Fabric API's server entity events; it is not Fabric.
package net.fabricmc.fabric.api.event.lifecycle.v1

import net.minecraft.class_1297
import net.minecraft.class_1937

object ServerEntityEvents {
    @JvmField val ENTITY_UNLOAD = Event<Unload>()

    interface Unload {
        fun onUnload(entity: class_1297, world: class_1937)
    }

    class Event<T> : ArrayList<T>() {
        fun register(listener: T) = add(listener)
    }
}
