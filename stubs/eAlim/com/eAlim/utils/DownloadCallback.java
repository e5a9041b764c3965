// Stand-in for the maker's com.eAlim.utils library, which no registry serves: written from its callers here.
package com.eAlim.utils;

/**
 * Told by SyncedDownloader how a download ended: 2 all files arrived, 3 the user cancelled, 4 a
 * network or HTTP error.
 */
public interface DownloadCallback {
	void downloadResponse(int status);
}
