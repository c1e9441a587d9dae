/*
 * Spring Data derives username lookup and existence queries from these method names.
 */
package com.ci.svam.fileapi.models;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserRepository extends JpaRepository<User, Long> {
    /**
     * Returns null when no user matches; the login checks treat that as code 12.
     */
    User findByUsername(String username);

    boolean existsByUsername(String username);
}
