/*
 * JPA repository for MasterRole that looks up a role by user id, returning null when none matches,
 * and counts roles with a given name.
 */
package com.ci.svam.fileapi.repository;

import com.ci.svam.fileapi.tables.MasterRole;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MasterRoleRepository extends JpaRepository<MasterRole, Long> {
    MasterRole findByUserId(int userId);
    int countByRoleName(String roleName);

}
