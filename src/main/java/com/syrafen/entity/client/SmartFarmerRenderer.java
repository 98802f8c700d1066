/*
 * Draws the mod's worker mobs with a player-shaped model and picks a skin by the mob's concrete
 * class, falling back to a generic skin for any other mob. The constructor builds the model once
 * and attaches an armor layer and a held-item layer. The texture override is then asked for each
 * entity being drawn. Every texture sits under the "supersonic" namespace, so the PNG files must
 * exist at those paths in that namespace's assets.
 */
package com.syrafen.entity.client;

import com.syrafen.entity.SmartFarmerEntity;
import com.syrafen.entity.SmartFishermanEntity;
import com.syrafen.entity.SmartGuardEntity;
import com.syrafen.entity.SmartLumberjackEntity;
import com.syrafen.entity.SmartMinerEntity;
import com.syrafen.entity.SmartShepherdEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.PathfinderMob;

/**
 * The bound is PathfinderMob rather than one worker class, so one renderer type can serve all six
 * worker classes checked below; any other PathfinderMob gets DEFAULT_TEXTURE.
 */
public class SmartFarmerRenderer<T extends PathfinderMob>
        extends MobRenderer<T, PlayerModel<T>> {

    private static final ResourceLocation FARMER_TEXTURE =
            new ResourceLocation("supersonic", "textures/entity/farmer.png");

    private static final ResourceLocation LUMBERJACK_TEXTURE =
            new ResourceLocation("supersonic", "textures/entity/axe.png");

    private static final ResourceLocation GUARD_TEXTURE =
            new ResourceLocation("supersonic", "textures/entity/sword.png");

    private static final ResourceLocation FISHERMAN_TEXTURE =
            new ResourceLocation("supersonic", "textures/entity/fish.png");

    private static final ResourceLocation SHEPHERD_TEXTURE =
            new ResourceLocation("supersonic", "textures/entity/sheep.png");

    private static final ResourceLocation DEFAULT_TEXTURE =
            new ResourceLocation("supersonic", "textures/entity/guy.png");
    private static final ResourceLocation MINER_TEXTURE = new ResourceLocation("supersonic", "textures/entity/miner.png");

    public SmartFarmerRenderer(EntityRendererProvider.Context context) {
        super(context,
                new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false),
                0.5F);

        // Both layers take this renderer as their parent, so they are added only after super has
        // stored the model; the armor layer gets two HumanoidModel instances built from two
        // different model layers.
        m_115326_(new HumanoidArmorLayer<>(
                this,
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)),
                new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)),
                context.m_266367_()
        ));

        m_115326_(new ItemInHandLayer<>(this, context.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {

        // The first matching instanceof wins, so if a listed class ever extends another listed
        // one, the subclass must be checked first; for example, a SmartMinerEntity fails the first
        // three checks and gets MINER_TEXTURE.
        if (entity instanceof SmartFarmerEntity) {
            return FARMER_TEXTURE;
        } else if (entity instanceof SmartLumberjackEntity) {
            return LUMBERJACK_TEXTURE;
        } else if (entity instanceof SmartGuardEntity) {
            return GUARD_TEXTURE;
        }
        else if (entity instanceof SmartMinerEntity) {
            return MINER_TEXTURE;
        } else if (entity instanceof SmartFishermanEntity) {
            return FISHERMAN_TEXTURE;
        } else if (entity instanceof SmartShepherdEntity) {
            return SHEPHERD_TEXTURE;
        }

        // Any entity that matches none of the six worker classes is drawn with guy.png rather than
        // failing.
        return DEFAULT_TEXTURE;
    }
}
