/*
 * Serves an installed .nbm file as a shared plugin source. Each subclass gives a name, and
 * getPlugin finds the file de.com/<name>.nbm in the installation. It then wraps that file,
 * together with this module's code name and versions, in an anonymous file description.
 */
package de.com.galvezo.provider;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;
import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;
import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.openide.modules.InstalledFileLocator;
import org.openide.modules.ModuleInfo;
import org.openide.modules.Modules;

public abstract class AbstractGalveZoProvider implements ISharedPluginSourceProvider {

	/**
	 * This name is part of both the file path that is looked up and the description's unique name.
	 */
	protected abstract String getUniqueProviderName();

	@Override
	public INbmFileDescription getPlugin() {
		InstalledFileLocator locator = InstalledFileLocator.getDefault();
		// Das ist der NBM-File-Name
		String nbmFileName = "de.com/" + getUniqueProviderName() + ".nbm";
		// The lookup runs on each getPlugin call. A missing file gives null here and only fails
		// later, when the stream is requested.
		File result = locator.locate(nbmFileName, "", false);
		ModuleInfo owner = Modules.getDefault().ownerOf(AbstractGalveZoProvider.class);
		return new INbmFileDescription() {

			@Override
			public String getUniqueName() {
				return owner.getCodeName() + "-" + AbstractGalveZoProvider.this.getUniqueProviderName();
			}

			@Override
			public String getVersion() {
				String specVer = owner.getSpecificationVersion().toString();
				// For example, spec 1.2 with implementation 1.2 gives 1.2, but implementation
				// 1.2.7 gives 1.2-<build version>.
				if (owner.getImplementationVersion().equals(specVer)) {
					return specVer;
				}
				return String.format("%s-%s", specVer, owner.getBuildVersion());
			}

			@Override
			public InputStream getPlugin() throws PluginException {
				try {
					if (result == null) {
						throw new FileNotFoundException(nbmFileName);
					}
					return new FileInputStream(result);
				} catch (FileNotFoundException ex) {
					throw new PluginException("Load of nbm", ex);
				}
			}

			@Override
			public byte[] getMd5() throws PluginException {
				return null;
			}
		};

	}
}
