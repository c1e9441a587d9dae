/*
 * Maps one row of scc_videos_tab, a title and where the video file lives, onto a JPA entity.
 */
package com.ci.svam.fileapi.tables;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Entity for scc_videos_tab: the video shown on the display and the path of its file.
 */
@Entity
@Table(name = "scc_videos_tab")
public class Video {
    /**
     * Identity key assigned by the database on insert; null on a new instance until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "video_id_n")
    private Long id;
    @Column(name = "titre_video_v")
    private String titre;
    /**
     * Plain text with no format check here; the getter returns whatever was stored.
     */
    @Column(name = "url_video_v")
    private String url;

    public Video() {
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getTitre() { return titre; }
    public void setTitre(String titre) { this.titre = titre; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
