/*
 * Registers a provider through the NetBeans lookup. It serves the installed file
 * de.com/quality-export-richclient.nbm as a shared plugin source.
 */
package de.com.galvezo.provider;

import de.janitza.pasw.sharedplugins.api.provider.ISharedPluginSourceProvider;

import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = ISharedPluginSourceProvider.class)
public class RichClientProvider extends AbstractGalveZoProvider {

	private static final String UNIQUE_NAME = "quality-export-richclient";

	@Override
	protected String getUniqueProviderName() {
		return UNIQUE_NAME;
	}

}
