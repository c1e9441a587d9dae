/*
 * Runs native MySQL queries through the injected EntityManager and turns each result row, an
 * Object[] read by column position, into menu, user or ticket-statistics objects. The menu methods
 * filter by the caller's roles through user_roles_tab joined to role_details_tab, going from menu
 * headers to modules to left menus and their detail entries. getLeftModuleMenuAndSubMenu calls
 * getLeftMenuDetail for each row it maps. The ticket statistics methods read queue_tickets_tab
 * and, when profile equals 2, restrict rows to one user. In every mapper the SELECT column order
 * must match the array indexes used in the casts.
 */
package com.ci.svam.fileapi.services;

import com.ci.svam.fileapi.models.LeftMenu;
import com.ci.svam.fileapi.models.MenuHeader;
import com.ci.svam.fileapi.models.SubMenu;
import com.ci.svam.fileapi.models.TopMenus;
import com.ci.svam.fileapi.models.sccusers.SCCUser;
import com.ci.svam.fileapi.repository.QueueServiceRepository;
import com.ci.svam.fileapi.requests.payloadStats.MonthlyTicketStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.TicketCountDto;
import com.ci.svam.fileapi.requests.payloadStats.WeeklyServiceStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.WeeklyTicketStatsDto;

import jakarta.persistence.EntityManager;
import jakarta.persistence.Query;

import java.sql.Date;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DBAccess {

    /**
     * Every query in this class is created from this EntityManager; no method caches results, so
     * each call goes to the database.
     */
    @Autowired
    private EntityManager entityManager;

    @Autowired
    private QueueServiceRepository queueServiceRepository;

    /**
     * Returns raw rows holding every column of master_users_tab in table order; nothing maps the
     * arrays, so callers must know that order.
     */
    public List<Object[]> findAllUsers() {

        // Define the native SQL query
        String sql = "SELECT * FROM master_users_tab";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);

        // Execute the query and return the results
        return query.getResultList();
    }

    /**
     * Index 0 goes through Number.longValue so that whichever integer type the driver returns for
     * the id is accepted; the two name columns are cast to String. Stream.toList yields an
     * unmodifiable list.
     */
    public List<TopMenus> findUserTopMenu() {

        // Define the native SQL query
        String sql = "SELECT user_id_n, user_name_v, last_name_v  FROM master_users_tab ";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);

        // Execute the query and return the results
        List<TopMenus> results = query.getResultList().stream()
                .map(result -> new TopMenus(
                        ((Number) ((Object[]) result)[0]).longValue(),
                        (String) ((Object[]) result)[1],
                        (String) ((Object[]) result)[2]))
                .toList();
        return results;
    }

    /**
     * Lists the distinct menu headers reachable through any role of the user. totalMenu comes from
     * a correlated subquery that counts menu_builder_tab rows whose level_n equals the header's
     * level_id_n, so a header with no builder rows gets 0, since COUNT never returns null.
     */
    public List<MenuHeader> findUserMenuHeader(int userId) {

        // Define the native SQL query
        String sql = "SELECT distinct  a.level_id_n , a.creation_datetime_d, a.menu_name_v, a.menu_desc_v , a.status_n, (select count(1) total from menu_builder_tab m where m.level_n = level_id_n) totalMenu FROM `menu_headers_tab` a,role_details_tab r, user_roles_tab u WHERE r.ROLE_ID_N = u.ROLE_ID_N and u.user_id_n = :userId and r.header_menu_id_n = a.level_id_n ";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("userId", userId);
        // Execute the query and return the results
        List<MenuHeader> results = query.getResultList().stream()
                .map(result -> {
                    Object[] row = (Object[]) result;
                    // Index 1 must come back as a Timestamp, and a null creation date would throw
                    // NullPointerException at toLocalDateTime. The numeric columns use
                    // Number.longValue, so any integer width works.
                    return new MenuHeader(
                            ((Number) row[0]).longValue(),
                            ((Timestamp) row[1]).toLocalDateTime(),
                            (String) row[2],
                            (String) row[3],
                            ((Number) row[4]).longValue(),
                            ((Number) row[5]).longValue());

                })
                .toList();
        return results;
    }

    /**
     * Returns the modules under header levelId that at least one of the user's roles grants;
     * DISTINCT collapses a module granted by several roles into one row.
     */
    public List<SubMenu> findUserModulesHeader(Long levelId, int userId) {

        // Define the native SQL query
        String sql = "select distinct  m.module_name_v  ,m.description_v , m.module_id_n    from  master_modules_tab m  , user_roles_tab a , role_details_tab b where a.role_id_n = b.role_id_n and  m.module_id_n = b.module_id_n and m.header_menu_id_n = :levelId and a.user_id_n = :userId";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("userId", userId);
        // The module id is stored with toString in SubMenu's third slot, which holds a page link
        // in getMenuBuilderItemByLevel, so consumers must read that slot differently depending on
        // the source.
        query.setParameter("levelId", levelId);
        // Execute the query and return the results
        List<SubMenu> results = query.getResultList().stream()
                .map(result -> new SubMenu(
                        (String) ((Object[]) result)[0],
                        (String) ((Object[]) result)[1],
                        ((Number) ((Object[]) result)[2]).toString()))
                .toList();

        return results;
    }

    /**
     * Unlike the other menu lookups, this applies no role filter: every distinct menu_builder_tab
     * entry at the given level is returned, whatever the user.
     */
    public List<SubMenu> getMenuBuilderItemByLevel(Long levelId) {

        String sql = " SELECT distinct menu_name_v , menu_desc_v , page_link_v  FROM menu_builder_tab  WHERE level_n = :levelId";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("levelId", levelId);
        // Execute the query and return the results
        List<SubMenu> results = query.getResultList().stream()
                .map(result -> new SubMenu(
                        (String) ((Object[]) result)[0],
                        (String) ((Object[]) result)[1],
                        (String) ((Object[]) result)[2]))
                .toList();

        return results;
    }

    public List<LeftMenu> getLeftModuleMenu(int moduleId, int userId) {

        // The IN subquery gathers all role ids of the user, so a menu appears once even when
        // several roles grant it. Sub-menus are left null here; getLeftModuleMenuAndSubMenu runs
        // this same SQL when they are needed.
        String sql = "select distinct c.menu_id_n, c.menu_name_v , c.menu_desc_v ,c.page_link_v, c.char_field_4 from role_details_tab  n , menu_builder_tab c "
                + "where c.menu_id_n = n.menu_id_n and  n.role_id_n in (select distinct role_id_n from user_roles_tab us where us.user_id_n= :userId) "
                + "and n.module_id_n = :moduleId  order by n.menu_id_n asc";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("moduleId", moduleId);
        query.setParameter("userId", userId);
        // Execute the query and return the results
        List<LeftMenu> results = query.getResultList().stream()
                .map(result -> new LeftMenu(
                        ((Number) ((Object[]) result)[0]).intValue(),
                        (String) ((Object[]) result)[1],
                        (String) ((Object[]) result)[2],
                        (String) ((Object[]) result)[3],
                        (String) ((Object[]) result)[4],
                        null))
                .toList();

        return results;
    }

    /**
     * Uses the same SQL and column mapping as getLeftModuleMenu, but fills each LeftMenu's
     * sub-menus by calling getLeftMenuDetail per row. A module with 5 left menus therefore costs 6
     * queries: one here and one per menu.
     */
    public List<LeftMenu> getLeftModuleMenuAndSubMenu(int moduleId, int userId) {

        String sql = "select distinct c.menu_id_n, c.menu_name_v , c.menu_desc_v ,c.page_link_v, c.char_field_4 from role_details_tab n "
                + ", menu_builder_tab c where c.menu_id_n = n.menu_id_n and n.role_id_n in "
                + "(select distinct role_id_n from user_roles_tab us where us.user_id_n = :userId) and n.module_id_n = :moduleId "
                + "order by n.menu_id_n asc";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("moduleId", moduleId);
        query.setParameter("userId", userId);
        // Execute the query and return the results
        List<LeftMenu> results = query.getResultList().stream()
                .map(result -> {
                    int menuId = ((Number) ((Object[]) result)[0]).intValue();
                    // Passes the same userId, so detail entries go through the same role filter as
                    // their parent menu.
                    List<SubMenu> subMenus = getLeftMenuDetail(menuId, userId);
                    return new LeftMenu(
                            menuId,
                            (String) ((Object[]) result)[1],
                            (String) ((Object[]) result)[2],
                            (String) ((Object[]) result)[3],
                            (String) ((Object[]) result)[4],
                            subMenus);
                })
                .toList();

        return results;

    }

    /**
     * Detail rows come from menu_details_tab, linked through role_details_tab.object_id_n and
     * restricted to role rows of this menuId whose role belongs to the user. ORDER BY 1 sorts by
     * the first selected column, menu_name_v.
     */
    public List<SubMenu> getLeftMenuDetail(int menuId, int userId) {

        String sql = "select distinct  c.menu_name_v ,c.menu_desc_v , c.page_link_v from  role_details_tab  n , menu_details_tab c where c.topmenu_id_n = n.object_id_n and  n.role_id_n in (select distinct role_id_n from user_roles_tab us where us.user_id_n= :userId) and n.menu_id_n = :menuId  order by 1 asc";

        // Create a Query instance using EntityManager
        Query query = entityManager.createNativeQuery(sql);
        query.setParameter("menuId", menuId);
        query.setParameter("userId", userId);
        // Execute the query and return the results
        List<SubMenu> results = query.getResultList().stream()
                .map(result -> new SubMenu(
                        (String) ((Object[]) result)[0],
                        (String) ((Object[]) result)[1],
                        (String) ((Object[]) result)[2]))
                .toList();

        return results;
    }

    public List<SCCUser> getSCCUser(int userId) {

        String sql = "";
        Query query = null;

        // A positive userId adds the user_id_n filter and binds it. Zero or any negative value
        // takes the other branch and returns every user that joins to a status and a profile.
        if (userId > 0) {
            sql = " SELECT   a.user_id_n\n"
                    + "                        , a.creation_datetime_d \n"
                    + "                        ,b.user_name_v\n"
                    + "                        ,b.first_name_v\n"
                    + "                        ,b.last_name_v\n"
                    + "                        ,d.profile_name_v\n"
                    + "                        , a.caller_id_v\n"
                    + "                        , c.description_v\n"
                    + "                  FROM `scc_users_tab` a\n"
                    + "                      , master_users_tab b\n"
                    + "                      , master_status_tab c\n"
                    + "                      , scc_profiles_tab d\n"
                    + "                  where a.user_id_n = b.user_id_n\n"
                    + "                  and a.status_n = c.status_n  \n"
                    + "                  AND a.user_id_n = :userId \n"
                    + "                  and a.profile_id_n = d.profile_id_n";

            query = entityManager.createNativeQuery(sql);
            query.setParameter("userId", userId);

        } else {
            // Uses the same column list as the filtered query, so the single row mapper below
            // serves both branches; keep the two SELECTs in step when editing either one.
            sql = " SELECT   a.user_id_n\n"
                    + "                        , a.creation_datetime_d \n"
                    + "                        ,b.user_name_v\n"
                    + "                        ,b.first_name_v\n"
                    + "                        ,b.last_name_v\n"
                    + "                        ,d.profile_name_v\n"
                    + "                        , a.caller_id_v\n"
                    + "                        , c.description_v\n"
                    + "                  FROM `scc_users_tab` a\n"
                    + "                      , master_users_tab b\n"
                    + "                      , master_status_tab c\n"
                    + "                      , scc_profiles_tab d\n"
                    + "                  where a.user_id_n = b.user_id_n\n"
                    + "                  and a.status_n = c.status_n  \n"
                    + "                  and a.profile_id_n = d.profile_id_n";

            query = entityManager.createNativeQuery(sql);
        }

        // Execute the query and return the results
        List<SCCUser> results = query.getResultList().stream()
                .map(result -> new SCCUser(
                        ((Number) ((Object[]) result)[0]).intValue(),
                        (Date) ((Object[]) result)[1],
                        (String) ((Object[]) result)[2],
                        (String) ((Object[]) result)[3],
                        (String) ((Object[]) result)[4],
                        (String) ((Object[]) result)[5],
                        (String) ((Object[]) result)[6],
                        (String) ((Object[]) result)[7]))
                .toList();

        return results;
    }

    // Returns count of tickets created on the current day, restricted to the user when profile == 2
    // Params: profile (user role), login (username)
    public TicketCountDto getSQMTicketCountByUser(int profile, String login) {
        // LocalDate.now gives today in the JVM's default time zone as yyyy-MM-dd. The LIKE pattern
        // matches any creation_datetime_d whose text contains that string, so the day boundary
        // follows the JVM clock rather than the database clock.
        String curDay = LocalDate.now().toString();
        StringBuilder sql = new StringBuilder();
        // Profile 2 joins master_users_tab to keep only tickets whose user name equals login; any
        // other profile counts all of today's tickets.
        if (profile == 2) {
            sql.append("SELECT COUNT(1) AS total ")
                    .append("FROM queue_tickets_tab a ")
                    .append("JOIN master_users_tab b ON a.user_id_n = b.user_id_n ")
                    .append("WHERE b.user_name_v = :login ")
                    .append("AND a.creation_datetime_d LIKE CONCAT('%', :curDay, '%') ");
        } else {
            sql.append("SELECT COUNT(1) AS total ")
                    .append("FROM queue_tickets_tab a ")
                    .append("WHERE a.creation_datetime_d LIKE CONCAT('%', :curDay, '%') ");
        }
        Query query = entityManager.createNativeQuery(sql.toString());
        query.setParameter("curDay", curDay);
        // login is bound only when the SQL contains :login, because JPA rejects a parameter name
        // that the query does not declare.
        if (profile == 2) {
            query.setParameter("login", login);
        }
        // COUNT always yields exactly one row, so getSingleResult returns 0 rather than failing
        // when nothing matches. Number.longValue accepts whatever integer type the driver returns.
        Object result = query.getSingleResult();
        Long count = ((Number) result).longValue();
        return new TicketCountDto(count);
    }

    // Returns count of tickets created on the current day by status
    // Params: profile, login, status
    public TicketCountDto getSQMTicketStatusCountByUser(int profile, String login, int status) {
        String curDay = LocalDate.now().toString();
        StringBuilder sql = new StringBuilder();
        // The user filter needs both profile 2 and a status other than -1. For example, profile 2
        // with status -1 takes the else branch and counts every user's tickets with status -1
        // today.
        if (profile == 2 && status != -1) {
            sql.append("SELECT COUNT(1) AS total ")
                    .append("FROM queue_tickets_tab a ")
                    .append("JOIN master_users_tab b ON a.user_id_n = b.user_id_n ")
                    .append("WHERE a.status_n = :status ")
                    .append("AND b.user_name_v = :login ")
                    .append("AND a.creation_datetime_d LIKE CONCAT('%', :curDay, '%') ");
        } else {
            sql.append("SELECT COUNT(1) AS total ")
                    .append("FROM queue_tickets_tab a ")
                    .append("WHERE a.status_n = :status ")
                    .append("AND a.creation_datetime_d LIKE CONCAT('%', :curDay, '%') ");
        }
        Query query = entityManager.createNativeQuery(sql.toString());
        // status is bound in both branches because both SQL variants contain :status; login
        // follows the same condition that added it to the SQL.
        query.setParameter("status", status);
        query.setParameter("curDay", curDay);
        if (profile == 2 && status != -1) {
            query.setParameter("login", login);
        }
        Object result = query.getSingleResult();
        Long count = ((Number) result).longValue();
        return new TicketCountDto(count);
    }

    // Returns ticket stats per status, grouped by day
    // Params: profile, userId (if profile==2)
    public List<WeeklyTicketStatsDto> getSQMWeeklyStats(int profile, int userId) {
        // The window starts DAYOFWEEK(CURDATE()) + 30 days before today's midnight, because MySQL
        // reads the whole sum as the interval. DAYOFWEEK runs from 1 for Sunday to 7 for Saturday,
        // so on a Wednesday the window begins 34 days back and ends at NOW().
        StringBuilder sql = new StringBuilder();
        // The inner query turns each ticket into three 0/1 flags, one each for status -1, 2 and 3.
        // A ticket in any other status contributes zeros, and the outer SUM per formatted day adds
        // the flags into counts.
        sql.append("SELECT EventDate, ")
                .append("SUM(Initiated) AS Initiated, ")
                .append("SUM(Opened) AS Opened, ")
                .append("SUM(Closed) AS Closed ")
                .append("FROM ( ")
                .append("    SELECT DATE_FORMAT(c.creation_datetime_d, '%d/%m/%Y') AS EventDate, ")
                .append("           CASE WHEN c.status_n = -1 THEN 1 ELSE 0 END AS Initiated, ")
                .append("           CASE WHEN c.status_n = 2 THEN 1 ELSE 0 END AS Opened, ")
                .append("           CASE WHEN c.status_n = 3 THEN 1 ELSE 0 END AS Closed ")
                .append("    FROM queue_tickets_tab c ")
                .append("    WHERE c.creation_datetime_d >= CURDATE() - INTERVAL DAYOFWEEK(CURDATE()) + 30 DAY ")
                .append("      AND c.creation_datetime_d <= NOW() ");
        // The user filter is appended inside the derived table, before its ORDER BY, so it narrows
        // tickets before they are grouped.
        if (profile == 2) {
            sql.append(" AND c.user_id_n = :userId ");
        }
        // The outer ORDER BY parses EventDate back into a date, because the dd/mm/yyyy text would
        // otherwise sort by day number first. A day with no tickets produces no row at all.
        sql.append("    ORDER BY c.creation_datetime_d ASC ")
                .append(") t ")
                .append("GROUP BY EventDate ")
                .append("ORDER BY STR_TO_DATE(EventDate, '%d/%m/%Y') ASC ");

        Query query = entityManager.createNativeQuery(sql.toString());
        if (profile == 2) {
            query.setParameter("userId", userId);
        }

        List<Object[]> results = query.getResultList();
        List<WeeklyTicketStatsDto> stats = new ArrayList<>();
        for (Object[] row : results) {
            String eventDate = (String) row[0];
            // MySQL returns SUM as a DECIMAL, so each value is read as a Number and narrowed with
            // longValue.
            Long initiated = ((Number) row[1]).longValue();
            Long opened = ((Number) row[2]).longValue();
            Long closed = ((Number) row[3]).longValue();
            stats.add(new WeeklyTicketStatsDto(eventDate, initiated, opened, closed));
        }
        return stats;
    }

    // Returns monthly ticket stats grouped by month
    // Params: profile, userId (if profile==2)
    public List<MonthlyTicketStatsDto> getSQMMonthlyStats(int profile, int userId) {
        StringBuilder sql = new StringBuilder();
        // There is no date window: all tickets are grouped under a '%M-%Y' label made of the full
        // month name, a dash and the four-digit year.
        sql.append("SELECT DATE_FORMAT(creation_datetime_d, '%M-%Y') AS eventdatetime, ")
                .append("COUNT(1) AS total ")
                .append("FROM queue_tickets_tab ");
        // Only profile 2 adds a WHERE clause, which works here because there is no other
        // condition; the GROUP BY is appended after it.
        if (profile == 2) {
            sql.append("WHERE user_id_n = :userId ");
        }
        // Ordering by MIN(creation_datetime_d) per group keeps the months in time order; sorting
        // the labels themselves would order them alphabetically by month name.
        sql.append("GROUP BY DATE_FORMAT(creation_datetime_d, '%M-%Y') ")
                .append("ORDER BY MIN(creation_datetime_d) ASC");
        Query query = entityManager.createNativeQuery(sql.toString());
        if (profile == 2) {
            query.setParameter("userId", userId);
        }
        List<Object[]> results = query.getResultList();
        List<MonthlyTicketStatsDto> stats = new ArrayList<>();
        for (Object[] row : results) {
            String eventDateTime = (String) row[0];
            Long total = ((Number) row[1]).longValue();
            stats.add(new MonthlyTicketStatsDto(eventDateTime, total));
        }
        return stats;
    }

    // Returns ticket stats grouped by service and day
    // Params: profile, userId (if profile==2)
    public List<WeeklyServiceStatsDto> getSQMWeeklyStatsByService(int profile, int userId) {
        StringBuilder sql = new StringBuilder();
        // Counts tickets per formatted day and service name over the same window as
        // getSQMWeeklyStats. The inner join drops tickets whose service_id_n has no row in
        // queue_services_tab.
        sql.append("SELECT DATE_FORMAT(c.creation_datetime_d, '%d/%m/%Y') AS EventDate, ")
                .append("s.service_name_v AS Service, ")
                .append("COUNT(*) AS Total ")
                .append("FROM queue_tickets_tab c ")
                .append("JOIN queue_services_tab s ON c.service_id_n = s.service_id_n ")
                .append("WHERE c.creation_datetime_d >= CURDATE() - INTERVAL DAYOFWEEK(CURDATE()) + 30 DAY ")
                .append("AND c.creation_datetime_d <= NOW() ");
        if (profile == 2) {
            // This clause starts with AND because the fixed WHERE above always comes before it.
            sql.append("AND c.user_id_n = :userId ");
        }
        // MySQL allows grouping by the EventDate alias. Rows sort by date through STR_TO_DATE,
        // then by service name within a day.
        sql.append("GROUP BY EventDate, s.service_name_v ")
                .append("ORDER BY STR_TO_DATE(EventDate, '%d/%m/%Y') ASC, Service ASC");

        Query query = entityManager.createNativeQuery(sql.toString());
        if (profile == 2) {
            query.setParameter("userId", userId);
        }

        List<Object[]> results = query.getResultList();
        List<WeeklyServiceStatsDto> stats = new ArrayList<>();
        for (Object[] row : results) {
            String eventDate = (String) row[0];
            String service = (String) row[1];
            // Each returned group has a COUNT(*) of at least 1, since a day and service pair with
            // no tickets produces no row.
            Long total = ((Number) row[2]).longValue();
            stats.add(new WeeklyServiceStatsDto(eventDate, service, total));
        }
        return stats;
    }

}
