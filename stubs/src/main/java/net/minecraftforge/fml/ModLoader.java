// Stand-in for Forge's mod loading: reads META-INF/mods.toml, scans the classes beside it for the @Mod class and
// the @Mod.EventBusSubscriber classes of its mod ids, constructs the mod with its mod bus, registers each subscriber
// on the bus its annotation names (CLIENT ones only for a client), then fires entity registration,
// EntityAttributeCreationEvent and, on a client, the renderer events. Each load starts the game afresh.
package net.minecraftforge.fml;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static final List<Class<?>> forgeBusSubscribers = new ArrayList<>();

    public final IEventBus modBus = IEventBus.create();
    public final List<Object> mods = new ArrayList<>();
    public EntityRenderDispatcher renderers;

    private ModLoader() {
    }

    public static ModLoader load(Dist dist) throws IOException, ReflectiveOperationException, URISyntaxException {
        URL toml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        if (toml == null) throw new IllegalStateException("No META-INF/mods.toml on the classpath");
        Path root = Path.of(toml.toURI()).getParent().getParent();
        List<String> modIds = new ArrayList<>();
        // Mod ids come from a regex over the raw text, not a TOML parse, so a commented-out modId
        // line still counts.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(Path.of(toml.toURI())));
        while (m.find()) modIds.add(m.group(1));

        forgeBusSubscribers.forEach(MinecraftForge.EVENT_BUS::unregister);
        forgeBusSubscribers.clear();
        ModLoader loader = new ModLoader();
        List<Class<?>> classes = scan(root);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            // Mods are constructed in classpath-walk order, without the dependency sorting Forge
            // applies from mods.toml.
            if (mod != null && modIds.contains(mod.value())) loader.construct(type);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber sub = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !modIds.contains(sub.modid()) || !Arrays.asList(sub.value()).contains(dist)) continue;
            if (sub.bus() == Mod.EventBusSubscriber.Bus.MOD) {
                loader.modBus.register(type);
            } else {
                MinecraftForge.EVENT_BUS.register(type);
                forgeBusSubscribers.add(type);
            }
        }

        // Only the entity-type registry gets a RegisterEvent here, while Forge posts one for every
        // registry.
        loader.modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new HashMap<>();
        loader.modBus.post(new EntityAttributeCreationEvent(attributes));
        DefaultAttributes.putAll(attributes);
        if (dist == Dist.CLIENT) {
            loader.modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
            loader.modBus.post(renderers);
            loader.renderers = new EntityRenderDispatcher(renderers.providers);
        }
        return loader;
    }

    private void construct(Class<?> type) throws ReflectiveOperationException {
        FMLJavaModLoadingContext.begin(modBus);
        try {
            mods.add(type.getDeclaredConstructor().newInstance());
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + type.getName() + " failed to construct", e.getCause());
        }
    }

    private static List<Class<?>> scan(Path root) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader()));
            }
        }
        return classes;
    }
}
