/*
 * Pairs a Long id with a last-seen time kept as a string; the constructor needs both, and the
 * setters can replace either later.
 */
package xiang.ai.chen2.ww.entry;

public class AdBean {
    private Long id;
    private String lastSeetime;

    public AdBean(Long id, String lastSeetime) {
        this.id = id;
        this.lastSeetime = lastSeetime;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLastSeetime() {
        return this.lastSeetime;
    }

    public void setLastSeetime(String lastSeetime) {
        this.lastSeetime = lastSeetime;
    }
}
