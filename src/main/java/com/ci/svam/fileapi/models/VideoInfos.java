/*
 * Holds a video's id, title and URL as plain data, filled either through setters or through the
 * three-argument constructor.
 */
package com.ci.svam.fileapi.models;

public class VideoInfos {

    /**
     * A Long rather than a long, so an absent id stays null instead of reading 0.
     */
    private Long videoId;
    private String titre;
    private String url;

    public VideoInfos() {
    }

    public VideoInfos(Long videoId, String titre, String url) {
        this.videoId = videoId;
        this.titre = titre;
        this.url = url;
    }

    public Long getVideoId() {
        return videoId;
    }

    public void setVideoId(Long videoId) {
        this.videoId = videoId;
    }

    public String getTitre() {
        return titre;
    }

    public void setTitre(String titre) {
        this.titre = titre;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
