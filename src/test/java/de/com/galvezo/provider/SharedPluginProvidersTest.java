/*
 * Tests the plug-in's shared plug-in providers as the host finds them through the default lookup.
 * Both provider classes must be registered, and the core provider's NBM description must give the
 * expected unique name and version. The description's stream must return the file's bytes
 * unchanged. The files sit under a temporary install folder named by netbeans.home.
 */
package de.com.galvezo.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

class SharedPluginProvidersTest {

    @TempDir
    Path install;

    /** Makes de.com/quality-export-core.nbm in the install folder and asks the host's lookup for its description. */
    private INbmFileDescription coreNbm(byte[] content) throws Exception {
        // The property is set on each call because every test has its own install folder.
        System.setProperty("netbeans.home", install.toString());
        Files.write(Files.createDirectories(install.resolve("de.com")).resolve("quality-export-core.nbm"), content);
        // get() throws if CoreProvider is not registered in the lookup.
        return Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class).stream()
                .filter(CoreProvider.class::isInstance).findFirst().get().getPlugin();
    }

    @Test
    void hostFindsBothProvidersAndStreamsTheCoreNbm() throws Exception {
        Set<Class<?>> found = Lookup.getDefault().lookupAll(ISharedPluginSourceProvider.class).stream()
                .map(Object::getClass).collect(Collectors.toSet());
        // Comparing sets of classes requires exactly these two provider classes and no other.
        assertEquals(Set.of(CoreProvider.class, RichClientProvider.class), found);

        // The content is arbitrary, chosen only to prove that the stream returns the file
        // unchanged.
        byte[] content = {'N', 'B', 'M', 0, 1};
        INbmFileDescription core = coreNbm(content);
        assertEquals("de.com.galvezo-quality-export-core", core.getUniqueName());
        assertEquals("1.0", core.getVersion());
        try (InputStream in = core.getPlugin()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    @Test
    void nbmGoneBeforeItIsReadGivesPluginException() throws Exception {
        INbmFileDescription core = coreNbm(new byte[] {1});
        // The file is deleted after the description is obtained but before its stream is asked
        // for. This shows the file is only opened at getPlugin, where the failure is wrapped in a
        // PluginException "Load of nbm".
        Files.delete(install.resolve("de.com/quality-export-core.nbm"));
        assertEquals("Load of nbm", assertThrows(PluginException.class, core::getPlugin).getMessage());
    }
}
