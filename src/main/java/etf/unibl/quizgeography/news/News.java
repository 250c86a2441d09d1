/*
 * Holds six string fields of one news item, all set once in the constructor and only read
 * afterwards. It does no null checks, so any field may be null.
 */
package etf.unibl.quizgeography.news;

public class News {
    private String title;
    private String author;
    private String url;
    private String publishedAt;
    private String content;
    private String description;

    public News(String title, String author, String url, String publishedAt, String content, String description) {
        this.title = title;
        this.author = author;
        this.url = url;
        this.publishedAt = publishedAt;
        this.content = content;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getUrl() {
        return url;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }
}
