package com.ci.svam.fileapi;

import com.ci.svam.fileapi.services.Server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.event.ApplicationEnvironmentPreparedEvent;

@SpringBootApplication
public class FileapiApplication {

	public static void main(String[] args) {
		SpringApplication application = new SpringApplication(FileapiApplication.class);
		// The service's file logging is set up once Spring Boot has set up its own, which would reset it.
		application.addListeners(event -> {
			if (event instanceof ApplicationEnvironmentPreparedEvent) {
				Server server = new Server();
				server.StartUp();
				server.writer();
			}
		});
		application.run(args);
	}

}
