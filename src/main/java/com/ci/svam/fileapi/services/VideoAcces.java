/*
 * Lists all videos by running a native SQL query on scc_videos_tab through the injected
 * EntityManager and turning each row into a VideoInfos.
 */
package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.models.VideoInfos;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class VideoAcces 
{
	@Autowired
	EntityManager entityManager;
	
	public List<VideoInfos> getVideoInfos(){
		String sql = "SELECT video_id_n, titre_video_v, url_video_v  FROM scc_videos_tab ";
        Query query = entityManager.createNativeQuery(sql);
        
        // Each row arrives as Object[] in select order: id, cast through Number to long so any
        // numeric column type works, then title, then URL.
        return query.getResultList().stream()
        	    .map(result -> new VideoInfos(  ((Number) ((Object[]) result)[0]).longValue(), 
        	    								((String) ((Object[]) result)[1]), 
        	    								((String) ((Object[]) result)[2])) )
        	    .toList();
		
	}
}
