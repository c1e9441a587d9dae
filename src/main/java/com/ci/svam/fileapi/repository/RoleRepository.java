package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.Role;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RoleRepository extends JpaRepository<Role, Long> {

    /**
     * Returns null when no row matches; several matching rows throw instead.
     */
    Role findByUserId(int userId);
}
