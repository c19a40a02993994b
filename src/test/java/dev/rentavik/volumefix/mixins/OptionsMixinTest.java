/*
 * Checks that the options mixin's volume hook turns a 0.5 slider into a returned volume of 0.25,
 * calling the hook by reflection on a subclass with a fixed slider.
 */
package dev.rentavik.volumefix.mixins;

import net.minecraft.client.OptionInstance;
import net.minecraft.sounds.SoundSource;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class OptionsMixinTest {

    public void testVolumeIsSquareOfSlider() throws Exception {
        // Every category's slider is pinned to 0.5, so the result depends only on the hook.
        var options = new OptionsMixin() {
            public OptionInstance<Double> getSoundSourceOptionInstance(SoundSource category) {
                return new OptionInstance<>(0.5);
            }
        };
        var cir = new CallbackInfoReturnable<Float>("getSoundSourceVolume", true);
        // Reflection lets the test call the hook directly, whatever its visibility.
        var modifyVolume = OptionsMixin.class.getDeclaredMethod("modifyVolume", SoundSource.class, CallbackInfoReturnable.class);
        modifyVolume.setAccessible(true);
        modifyVolume.invoke(options, SoundSource.MASTER, cir);
        // This plain assert is checked only when the JVM runs with assertions enabled.
        assert cir.getReturnValue() == 0.25f;
    }
}
