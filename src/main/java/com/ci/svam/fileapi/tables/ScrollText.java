/*
 * Maps one row of scc_scroll_text_tab, an id and the text to scroll, onto a JPA entity.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity for scc_scroll_text_tab: the text that scrolls on the display.
 */
@Entity
@Table(name = "scc_scroll_text_tab")
public class ScrollText {
    /**
     * Identity key filled in by the database on insert; the boxed Long stays null until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "text_id_n")
    private Long id;
    @Column(name = "contenu_v")
    private String contenu;

    public ScrollText() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getContenu() { return contenu; }
    public void setContenu(String contenu) { this.contenu = contenu; }
}
