/*
 * Stands in for the host's NetBeans module system: the module holding this plug-in's classes,
 * described by the OpenIDE-Module headers of that code source's manifest.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.security.CodeSource;
import java.util.Collections;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.openide.modules.Dependency;
import org.openide.modules.ModuleInfo;
import org.openide.modules.SpecificationVersion;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = ModuleInfo.class)
public class ManifestModuleInfo extends ModuleInfo {

    private final URL location = getClass().getProtectionDomain().getCodeSource().getLocation();
    private final Attributes attributes;

    public ManifestModuleInfo() {
        String manifest = "META-INF/MANIFEST.MF";
        try (InputStream in = new URL(location.getPath().endsWith("/") ? location + manifest
                : "jar:" + location + "!/" + manifest).openStream()) {
            attributes = new Manifest(in).getMainAttributes();
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public String getCodeNameBase() {
        return getCodeName().split("/")[0];
    }

    @Override
    public int getCodeNameRelease() {
        String[] parts = getCodeName().split("/");
        return parts.length > 1 ? Integer.parseInt(parts[1]) : -1;
    }

    @Override
    public String getCodeName() {
        return attributes.getValue("OpenIDE-Module");
    }

    @Override
    public SpecificationVersion getSpecificationVersion() {
        return new SpecificationVersion(attributes.getValue("OpenIDE-Module-Specification-Version"));
    }

    @Override
    public boolean isEnabled() {
        // Always true in this stub, unlike NetBeans, where this follows the module's actual
        // enabled state.
        return true;
    }

    @Override
    public Object getAttribute(String name) {
        return attributes.getValue(name);
    }

    @Override
    public Object getLocalizedAttribute(String name) {
        // Returns the unlocalised header, unlike NetBeans, which consults the module's localised
        // bundle.
        return getAttribute(name);
    }

    @Override
    public Set<Dependency> getDependencies() {
        // Empty in this stub, unlike NetBeans, which reads the manifest's declared dependencies.
        return Collections.emptySet();
    }

    @Override
    public boolean owns(Class<?> clazz) {
        CodeSource source = clazz.getProtectionDomain().getCodeSource();
        return source != null && location.equals(source.getLocation());
    }
}
