{"views": [
  {"name": "btnbackmenu", "type": "Button", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%", "text": "", "color": "#66000000"},
  {"name": "pnlmenu", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "67%", "height": "100%", "color": "#FFFFFFFF"},
  {"name": "panel1", "type": "Panel", "parent": "pnlmenu", "left": 0, "top": 0, "width": "100%", "height": 110, "color": "#FF1E88E5"},
  {"name": "imageprofilemenu", "type": "ImageView", "parent": "panel1", "left": 0, "top": 10, "width": 60, "height": 60, "image": "Logo.png"},
  {"name": "label1", "type": "Label", "parent": "panel1", "left": 0, "top": 8, "width": 150, "height": 22, "textSize": 13, "gravity": "right"},
  {"name": "label2", "type": "Label", "parent": "panel1", "left": 0, "top": 32, "width": 150, "height": 22, "textSize": 13, "gravity": "right"},
  {"name": "label3", "type": "Label", "parent": "panel1", "left": 0, "top": 56, "width": 150, "height": 22, "textSize": 13, "gravity": "right"},
  {"name": "lbl_menutitle", "type": "Label", "parent": "pnlmenu", "left": 0, "top": 80, "width": "100%", "height": 30, "textSize": 13, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "clv1", "type": "b4a.example3.customlistview", "parent": "pnlmenu", "left": 0, "top": 110, "width": "100%", "height": "82%", "event": "clv1"}
]}
