/*
 * Stands in for the host's installed file locator: resolves a relative path under the install
 * folder named by the system property netbeans.home.
 */
package standin;

import java.io.File;

import org.openide.modules.InstalledFileLocator;
import org.openide.util.lookup.ServiceProvider;

@ServiceProvider(service = InstalledFileLocator.class)
public class InstallFolderLocator extends InstalledFileLocator {

    @Override
    public File locate(String relativePath, String codeNameBase, boolean localized) {
        File file = new File(System.getProperty("netbeans.home"), relativePath);
        return file.exists() ? file : null;
    }
}
