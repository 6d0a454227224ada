package de.com.galvezo.provider;

public class RichClientProvider extends AbstractGalveZoProvider {

	private static final String UNIQUE_NAME = "quality-export-richclient";

	@Override
	protected String getUniqueProviderName() {
		// Looks up de.com/quality-export-richclient.nbm and ends the unique plugin name.
		return "quality-export-richclient";
	}

}
