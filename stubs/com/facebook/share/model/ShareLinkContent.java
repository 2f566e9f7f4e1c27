// Stand-in for Facebook's ShareLinkContent (a sharing service, not reachable here): the post's
// title and description.
package com.facebook.share.model;

/**
 * Keeps only the title and description; Facebook's class also carries a content link, absent here.
 */
public final class ShareLinkContent {

	private final String contentTitle;
	private final String contentDescription;

	ShareLinkContent(String contentTitle, String contentDescription) {
		this.contentTitle = contentTitle;
		this.contentDescription = contentDescription;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public static final class Builder {
		private String contentTitle;
		private String contentDescription;

		public Builder setContentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
			return this;
		}

		public Builder setContentDescription(String contentDescription) {
			this.contentDescription = contentDescription;
			return this;
		}

		public ShareLinkContent build() {
			return new ShareLinkContent(contentTitle, contentDescription);
		}
	}
}
