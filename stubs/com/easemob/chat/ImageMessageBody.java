// Stand-in for the Easemob chat SDK (not served): a picture message body.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends MessageBody {

	private final File localFile;
	private String remoteUrl;

	/** A picture to send; its file must exist when the message is sent. */
	public ImageMessageBody(File localFile) {
		this.localFile = localFile;
	}

	File getLocalFile() {
		return localFile;
	}

	/** Set when an arriving picture is built, or by a successful send (the file's URI). */
	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	@Override
	public String toString() {
		return "image:" + (localFile == null ? remoteUrl : localFile.getPath());
	}
}
