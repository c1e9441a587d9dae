package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.Role;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RoleRepository extends JpaRepository<Role, Long> {

    /**
     * Returns the user's first role row, or null when no row matches.
     */
    Role findFirstByUserId(int userId);
}
