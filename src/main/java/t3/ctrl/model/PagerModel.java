/*
 * Mutable bean for one post shown in the pager: title, content, featured image, excerpt, type, URL
 * and date.
 */
package t3.ctrl.model;

public class PagerModel {

	/**
	 * Every value, date and URL included, is stored as an unparsed string, and any field never set
	 * reads back as null.
	 */
	String title, content, featured_image, excerpt, type, URL, date;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFeatured_image() {
		return featured_image;
	}

	public void setFeatured_image(String featured_image) {
		this.featured_image = featured_image;
	}

	public String getExcerpt() {
		return excerpt;
	}

	public void setExcerpt(String excerpt) {
		this.excerpt = excerpt;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getURL() {
		return URL;
	}

	public void setURL(String URL) {
		this.URL = URL;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
