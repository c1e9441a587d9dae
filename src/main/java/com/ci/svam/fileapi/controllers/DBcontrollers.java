/*
 * Exposes REST endpoints under /appsapis/ that list users and top menus, log a user in and build
 * that user's menus, and serve ticket statistics. Most endpoints pass their parameters straight to
 * DBAccess and return its result. Both login endpoints first run the request's ValidateConnexion
 * against the user repository, and build menus only when it reports error code 0. Inside one
 * transaction, /login also checks the requested counter (guichet), closes the user's open
 * sessions, reassigns the counter and opens a new session row, all before building the menus.
 */
package com.ci.svam.fileapi.controllers;

import com.ci.svam.fileapi.models.LeftMenu;
import com.ci.svam.fileapi.models.LoginRequest;
import com.ci.svam.fileapi.models.LoginRequest2;
import com.ci.svam.fileapi.models.MenuHeader;
import com.ci.svam.fileapi.models.ProfileApiResponse;
import com.ci.svam.fileapi.models.SubMenu;
import com.ci.svam.fileapi.models.TopMenu;
import com.ci.svam.fileapi.models.TopMenus;
import com.ci.svam.fileapi.models.User;
import com.ci.svam.fileapi.models.UserRepository;
import com.ci.svam.fileapi.repository.QueueObjectDlsRepository;
import com.ci.svam.fileapi.repository.UserSessionLogRepository;
import com.ci.svam.fileapi.requests.payloadStats.MonthlyTicketStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.TicketCountDto;
import com.ci.svam.fileapi.requests.payloadStats.WeeklyServiceStatsDto;
import com.ci.svam.fileapi.requests.payloadStats.WeeklyTicketStatsDto;
import com.ci.svam.fileapi.services.DBAccess;
import com.ci.svam.fileapi.tables.QueueObjectDls;
import com.ci.svam.fileapi.tables.UserSessionLog;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.transaction.Transactional;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@CrossOrigin(origins = "*", allowedHeaders = "*")
@RequestMapping("/appsapis/")
public class DBcontrollers {
	
	/**
	 * Injected by Spring; every menu and statistics query in this controller goes through it.
	 */
	@Autowired
	DBAccess dbAccess;
	
	@Autowired
    private UserRepository userRepository;

	@Autowired
    private QueueObjectDlsRepository queueObjectDlsRepository;

	@Autowired
    private UserSessionLogRepository userSessionLogRepository;

    @PersistenceContext
    private EntityManager entityManager;

	/**
	 * Spring joins the class prefix /appsapis/ with this path, so it answers at /appsapis/allUsers
	 * even though the path has no leading slash. Each row comes back as a raw Object array,
	 * exactly as DBAccess returns it.
	 */
	@GetMapping("allUsers")
    public List<Object[]> getAllUsers() {
		return dbAccess.findAllUsers();
	}
	
	@GetMapping("/user/getTopMenus")
	public List<TopMenus> getTopMenus() {
		return dbAccess.findUserTopMenu();
	}
	
	 /**
	  * Admin login uses the same credential check and menu building as /login, but does no counter
	  * check, session logging or counter assignment. Both handlers are named Login: Spring tells
	  * them apart by path, and Java by parameter type.
	  */
	 @PostMapping("/login-admin")
	    public ProfileApiResponse Login(@RequestBody LoginRequest2 loginRequest) {
		 System.out.println("Received !" + loginRequest.getUsername());
		 
		 ProfileApiResponse response = loginRequest.ValidateConnexion(userRepository);
		 
		 // Error code 0 is the only case that builds menus; any other code returns the
		 // ValidateConnexion response as it is, with no menus attached.
		 if(response.getErrorCode()==0) {
		    //Build the Menu
		    List <MenuHeader> menuHeaderList= dbAccess.findUserMenuHeader(response.getUser().getId());
		    List <TopMenu> topMenuList=new ArrayList<TopMenu>();
		    for (MenuHeader menuHeader : menuHeaderList) {
		    	TopMenu topMenu= new TopMenu();
		    	topMenu.setMenuName(menuHeader.getMenuName());
		    	topMenu.setMenuDesc(menuHeader.getMenuDesc());
		    	System.out.println("MenuName = "+ menuHeader.getMenuName() + "  Menu Desc = "+ menuHeader.getMenuDesc() );

		    	
		    	
		    	// A header with exactly one sub-menu becomes a direct link, using the page link of
		    	// the first item DBAccess returns for that level. That level must yield at least
		    	// one item, or get(0) throws. Any other count attaches the user's sub-menus for
		    	// the level instead, and no page link is set.
		    	if(menuHeader.getSubMenuCount()==1) {
		    		List<SubMenu> tempList=dbAccess.getMenuBuilderItemByLevel(menuHeader.getLevelId());
		    		topMenu.setPageLink(tempList.get(0).getPageLink());
		    	}
		    	else {
		    		List<SubMenu> subMenuList=dbAccess.findUserModulesHeader(menuHeader.getLevelId(), response.getUser().getId());
		    		topMenu.setSubMenus(subMenuList);
		    	}
		    	topMenuList.add(topMenu);
		    }
		    
		    response.setTopMenus(topMenuList);
		    
		    //Rebuild the List of Left Menu
		    System.out.println("Building Left Menu");
		    // The level value 3 is fixed here and in /login. Each left-menu entry then gets its
		    // own sub-menu query, so there is one DBAccess call per entry.
		    List <LeftMenu> leftMenuList=dbAccess.getLeftModuleMenu(3,response.getUser().getId());
		    List <LeftMenu> leftMenuFinal= new ArrayList<LeftMenu>();
		    for (LeftMenu leftMenu : leftMenuList) {
		    	List <SubMenu> leftSubMenu=dbAccess.getLeftMenuDetail(leftMenu.getMenuId(),response.getUser().getId());
		    	leftMenu.setSubMenus(leftSubMenu);
		    	leftMenuFinal.add(leftMenu);
		    }
		    
		    response.setLeftMenus(leftMenuFinal);
		    
		 }
		 
		 System.out.println("Sent ! : ErrorCode= "+ response.getErrorCode()  + " ErrorMessage : "+ response.getErrorMessage());
		return response;
		}
	 
	 /**
	  * Runs as one transaction, so the session closes, the counter reassignment and the new
	  * session row are committed together. The RuntimeException thrown when the user has no
	  * counter row rolls back any session closes already made.
	  */
	 @Transactional
@PostMapping("/login")
public ProfileApiResponse Login(@RequestBody LoginRequest loginRequest) {
    ProfileApiResponse response = loginRequest.ValidateConnexion(userRepository);

    if (response.getErrorCode() == 0) {
        User user = response.getUser();
        Integer guichetNumber = loginRequest.getGuichetNumber();

        // ✅ 1. Vérifier si le guichet est déjà pris par un autre utilisateur
        Optional<UserSessionLog> activeOnGuichet = userSessionLogRepository.findActiveSessionByGuichet(guichetNumber);
        // The counter is refused with error code 20 only when its active session belongs to
        // another user; a user logging in again at his own counter passes. Before returning, the
        // refusal clears the user, session, counter and menus from the response, so none of the
        // validated user's data is sent.
        if (activeOnGuichet.isPresent() && !activeOnGuichet.get().getUserId().equals(user.getId())) {
            response.setErrorCode(20);
            response.setErrorMessage("Ce guichet est déjà utilisé par un autre agent");
            response.setUser(null);
            response.setSessionId(null);
            response.setGuichetNumber(null);
            response.setTopMenus(null);
            response.setLeftMenus(null);
            return response;
        }

        // ✅ 2. Fermer les anciennes sessions actives de l'utilisateur
        List<UserSessionLog> activeSessions = userSessionLogRepository.findActiveSessions(user.getId());
        // The open sessions are changed in place with no save call; as entities loaded in this
        // transaction, their changes are written at commit. Status 1 goes with a logout time here,
        // and status 0 with the new session below.
        for (UserSessionLog s : activeSessions) {
            s.setLogoutDateTime(LocalDateTime.now());
            s.setStatus(1);
        }

        // ✅ 3. Mettre à jour l'association guichet
        QueueObjectDls queue = queueObjectDlsRepository.findByUserId(user.getId())
                .orElseThrow(() -> new RuntimeException("Aucun guichet associé à cet utilisateur"));

        // If another user's row holds this counter number, that row is cleared and flushed first.
        // This releases the number in the database before the save below gives it to the current
        // user's row.
        Optional<QueueObjectDls> existing = queueObjectDlsRepository.findByObjectNumber(guichetNumber);
        if (existing.isPresent() && !existing.get().getUserId().equals(user.getId())) {
            existing.get().setObjectNumber(null);
            queueObjectDlsRepository.saveAndFlush(existing.get());
        }

        // For example, if user 7 asks for counter 4 while user 9's row holds 4, user 9's row gets
        // null and then user 7's row gets 4.
        queue.setObjectNumber(guichetNumber);
        queueObjectDlsRepository.save(queue);

        // ✅ 4. Créer une nouvelle session
        UserSessionLog session = new UserSessionLog();
        session.setUserId(user.getId());
        session.setLoginDateTime(LocalDateTime.now());
        session.setGuichetNumber(guichetNumber);
        session.setStatus(0);
        userSessionLogRepository.save(session);

        // The session id is read from the same entity object that was just passed to save.
        response.setSessionId(session.getSessionId());
        response.setGuichetNumber(guichetNumber);

        // === Reconstruction des menus ===
        List<MenuHeader> menuHeaderList = dbAccess.findUserMenuHeader(user.getId());
        List<TopMenu> topMenuList = new ArrayList<>();

        for (MenuHeader menuHeader : menuHeaderList) {
            TopMenu topMenu = new TopMenu();
            topMenu.setMenuName(menuHeader.getMenuName());
            topMenu.setMenuDesc(menuHeader.getMenuDesc());

            // Same menu building as /login-admin, except that the sub-menu count is compared as a
            // long.
            if (menuHeader.getSubMenuCount().longValue() == 1L) {
                List<SubMenu> tempList = dbAccess.getMenuBuilderItemByLevel(menuHeader.getLevelId());
                topMenu.setPageLink(tempList.get(0).getPageLink());
            } else {
                List<SubMenu> subMenuList = dbAccess.findUserModulesHeader(menuHeader.getLevelId(), user.getId());
                topMenu.setSubMenus(subMenuList);
            }

            topMenuList.add(topMenu);
        }

        response.setTopMenus(topMenuList);

        // Menu gauche
        List<LeftMenu> leftMenuList = dbAccess.getLeftModuleMenu(3, user.getId());
        List<LeftMenu> leftMenuFinal = new ArrayList<>();

        for (LeftMenu leftMenu : leftMenuList) {
            List<SubMenu> leftSubMenu = dbAccess.getLeftMenuDetail(leftMenu.getMenuId(), user.getId());
            leftMenu.setSubMenus(leftSubMenu);
            leftMenuFinal.add(leftMenu);
        }

        response.setLeftMenus(leftMenuFinal);
    }

    return response;
}
	
	 /**
	  * Dashboard REST endpoints for Queue (Ticket) statistics.
	  */
	 @GetMapping("/getSQMTicketCountByUser")
	 public TicketCountDto getSQMTicketCountByUser(@RequestParam("profile") int profile,
			 @RequestParam("login") String login) {
		 return dbAccess.getSQMTicketCountByUser(profile, login);
	 }

	 @GetMapping("/getSQMTicketStatusCountByUser")
	 public TicketCountDto getSQMTicketStatusCountByUser(@RequestParam("profile") int profile,
			 @RequestParam("login") String login,
			 @RequestParam("status") int status) {
		 return dbAccess.getSQMTicketStatusCountByUser(profile, login, status);
	 }

	 /**
	  * These statistics endpoints key on userId, while the two count endpoints above key on the
	  * login string.
	  */
	 @GetMapping("/getSQMWeeklyStats")
	 public List<WeeklyTicketStatsDto> getSQMWeeklyStats(@RequestParam("profile") int profile,
			 @RequestParam("userId") int userId) {
		 return dbAccess.getSQMWeeklyStats(profile, userId);
	 }

	 @GetMapping("/getSQMMonthlyStats")
	 public List<MonthlyTicketStatsDto> getSQMMonthlyStats(@RequestParam("profile") int profile,
			 @RequestParam("userId") int userId) {
		 return dbAccess.getSQMMonthlyStats(profile, userId);
	 }

	 @GetMapping("/getSQMWeeklyStatsByService")
	 public List<WeeklyServiceStatsDto> getSQMWeeklyStatsByService(@RequestParam("profile") int profile,
			 @RequestParam("userId") int userId) {
		 return dbAccess.getSQMWeeklyStatsByService(profile, userId);
	 }
}
