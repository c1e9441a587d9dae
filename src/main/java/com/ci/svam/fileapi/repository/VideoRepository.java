/*
 * Declares Spring Data JPA create, read, update and delete access for Video entities keyed by Long
 * ids.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.Video;

import org.springframework.data.jpa.repository.JpaRepository;

public interface VideoRepository extends JpaRepository<Video, Long> {
}
