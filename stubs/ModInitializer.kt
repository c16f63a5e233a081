// Stand-in for Fabric Loader's entrypoint interface; it is not Fabric.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
