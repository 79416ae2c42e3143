package elreno.module.fancam;

import androidx.core.content.FileProvider;

/**
 * Shares the fan camera's pictures (files/fancam); its own class, as a manifest names each
 * FileProvider once.
 */
public class FancamFileProvider extends FileProvider {
}
