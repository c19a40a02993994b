/*
 * Makes every sound category's effective volume the square of its slider value by hooking the
 * start of Options' volume getter and returning early, so the original linear lookup never runs.
 */
package dev.rentavik.volumefix.mixins;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.sounds.SoundSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Options.class)
public abstract class OptionsMixin {

    /**
     * Bound by Mixin to the target's own method, giving the hook the category's stored slider
     * option.
     */
    @Shadow
    public abstract OptionInstance<Double> getSoundSourceOptionInstance(SoundSource category);

    // Replaces the linear slider value with its square as the effective volume
    @Inject(method = "getSoundSourceVolume", at = @At("HEAD"), cancellable = true)
    private void modifyVolume(SoundSource category, CallbackInfoReturnable<Float> cir) {
        // Reads the raw slider value, a Double narrowed to float.
        float volume = getSoundSourceOptionInstance(category).get().floatValue();
        // Setting the return value on a cancellable head injection returns it at once; a slider at
        // 0.5 yields 0.25, while 0 and 1 stay unchanged.
        cir.setReturnValue((float) Math.pow(volume, 2.0));
    }
}
