// Stand-in for NeoForge: the loader's record of one mod. Its host gives it the config folder.
package net.neoforged.fml;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final Path configFolder;
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(Path configFolder) {
        this.configFolder = configFolder;
    }

    /** Loads the spec's values from the named file in the config folder, writing it if needed. */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec, String fileName) {
        spec.load(configFolder.resolve(fileName));
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) {
        extensions.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(type.cast(extensions.get(type)));
    }
}
