package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.UserSessionLog;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * Derived Optional lookups assume at most one row matches; Spring Data fails on several. Status 0
 * marks an active session. findActiveSessions ignores logoutDateTime, while
 * findActiveSessionByGuichet also requires it to be null.
 */
@Repository
public interface UserSessionLogRepository extends JpaRepository<UserSessionLog, Integer> {
    
    // ✅ Trouver une session par userId, guichetNumber et status
    Optional<UserSessionLog> findByUserIdAndGuichetNumberAndStatus(
        Integer userId, 
        Integer guichetNumber, 
        Integer status
    );
    
    // ✅ Trouver par userId et status uniquement
    Optional<UserSessionLog> findByUserIdAndStatus(Integer userId, Integer status);
    
    // ✅ Sessions actives (status = 0) de l'utilisateur
    @Query("SELECT s FROM UserSessionLog s " +
           "WHERE s.userId = :userId " +
           "AND s.status = 0")
    List<UserSessionLog> findActiveSessions(@Param("userId") Integer userId);
    
    // ✅ Session active non déconnectée pour un guichet donné
    @Query("SELECT s FROM UserSessionLog s " +
           "WHERE s.guichetNumber = :guichetNumber " +
           "AND s.status = 0 " +
           "AND s.logoutDateTime IS NULL")
    Optional<UserSessionLog> findActiveSessionByGuichet(@Param("guichetNumber") Integer guichetNumber);
}
