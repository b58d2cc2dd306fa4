/*
 * Holds one section's name, description and thumbnail resource id, which only the constructor sets
 * and the getters read back. MainActivity builds a list of these and hands it to SectionsAdapter.
 */
package Health;

/**
 * A section of the app as its card shows it: the section's name, a line on what it does, and the
 * drawable resource of its thumbnail.
 */
public class MainPage
{
    private String section;
    private String description;
    private int thumbnail;

    public MainPage(String section, String description, int thumbnail)
    {
        this.section = section;
        this.description = description;
        this.thumbnail = thumbnail;
    }

    public String getSection()
    {
        return section;
    }

    public String getDescription()
    {
        return description;
    }

    public int getThumbnail()
    {
        return thumbnail;
    }
}
