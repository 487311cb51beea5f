/*
 * Parses the version-check response bytes with Jackson and writes error_code, error_message and
 * one ItemInfo into shared DownloadService fields. It then posts a ResultNotifier to
 * service.handler, so the callback runs on that handler's thread. A read or parse error posts
 * JsonErrorNotifier or IoErrorNotifier instead and returns before the other fields change. If
 * service.handler is null, the callback is never reached.
 */
package com.peldenex.xunxin.download.services;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.ItemInfo;

import java.io.IOException;

class VersionJsonParser implements Runnable {
            private final ResultCallback callback;
            private final byte[] responseBytes;
            final DownloadService service;

             VersionJsonParser(DownloadService service, byte[] responseBytes, ResultCallback callback)
              {
                this.service = service;
                this.responseBytes = responseBytes;
                this.callback = callback;
              }

            @Override
            public void run() {
                // Reset first, so a response with no data entries still leaves ResultNotifier a
                // blank, non-null ItemInfo.
                service.updateInfo = new ItemInfo();

        	    String [] listitems={"error_code", "error_message", "data"};
        	    ObjectMapper mapper = new ObjectMapper();
        	    JsonNode rootNode = null;

                // JsonProcessingException extends IOException, so it has to be caught first to get
                // its own notifier.
                try {
    				rootNode = mapper.readTree(this.responseBytes);
    			} catch (JsonProcessingException e) {
    				if (service.handler != null) {
    					service.handler.post(new JsonErrorNotifier(this, this.callback, e));
    				}
    				e.printStackTrace();
    				return;
    			} catch (IOException e) {
    				e.printStackTrace();
    				if (service.handler != null)
    					service.handler.post(new IoErrorNotifier(this,this.callback, e));
    				return;
    			}

        	    for(int i=0; i< listitems.length; i++){
        	    	// For an absent key, path returns a missing node, which reads as 0 from asInt
        	    	// and "" from asText, and iterates over nothing.
        	    	JsonNode tempNode = rootNode.path(listitems[i]);
        	    	if(listitems[i].equals("error_code")){
        	    		tempNode.asInt();
        	    		service.error_code = tempNode.asInt();
        	    		continue;
        	    	}

        	    	if(listitems[i].equals("error_message")){
        	    		service.error_message = tempNode.asText();
        	    		continue;
        	    	}

        	    	if(listitems[i].equals("data")){
        	    	    // Every entry replaces the previous one, so the last entry wins
        	    	    for (JsonNode node : tempNode) {
        	    	    	service.updateInfo = new ItemInfo();
        	    	    	// Concatenating a JsonNode uses its JSON text, so string values keep
        	    	    	// their double quotes (VersionCheckCallback strips them), and an
        	    	    	// absent key yields "null".
        	    	    	service.updateInfo.icon = "" + node.get("hange_log");
        	    	    	service.updateInfo.state = node.get("id").asInt();
        	    	    	service.updateInfo.desc = "" + node.get("link");
        	    	    	service.updateInfo.sort = "" + node.get("reated_time");
        	    	    	service.updateInfo.color = "" + node.get("s");
        	    	    	service.updateInfo.title = "" + node.get("version");
        	    	    }
        	    	}
        	    }

                if (service.handler != null)
        	    	service.handler.post(new ResultNotifier(this, this.callback));
               }
    }
