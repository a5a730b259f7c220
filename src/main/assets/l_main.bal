{"views": [
  {"name": "pnlsplash", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "color": "#FFFFFFFF"},
  {"name": "imglogo", "type": "ImageView", "parent": "pnlsplash", "left": "35%", "top": "30%", "width": "30%", "height": "30%", "image": "Logo.png"},
  {"name": "lblname", "type": "Label", "parent": "pnlsplash", "left": 0, "top": "64%", "width": "100%", "height": 40, "textSize": 22, "textColor": "#FF444444", "gravity": "center"}
]}
