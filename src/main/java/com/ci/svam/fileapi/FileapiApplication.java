package com.ci.svam.fileapi;

import com.ci.svam.fileapi.services.Server;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.logging.LoggingSystem;

@SpringBootApplication
public class FileapiApplication {

	public static void main(String[] args) {
		// The service's own file logging is set up here; Spring Boot's logging set-up would reset it.
		System.setProperty(LoggingSystem.SYSTEM_PROPERTY, LoggingSystem.NONE);
		Server server = new Server();
		server.StartUp();
		server.writer();
		SpringApplication.run(FileapiApplication.class, args);
	}

}
